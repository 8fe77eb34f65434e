/*
 * Hosts the timetable's grid layers and scrolls them together by touch. Touches outside the left
 * header column drive a drag offset through dragTo, which clamps it to the content bounds.
 * finishDrag folds that offset into a committed total, and startFling then animates a decelerating
 * continuation. Before measuring, the grid sizes and counts are copied into each GridCellLayout
 * child. After layout, each child's layoutContent receives the committed plus live offset and
 * decides which axes that layer follows. Calling requestLayout after every touch event and
 * animation frame is what makes the offsets visible.
 */
package com.velnozo.schedule.pro.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.VelocityTrackerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.velnozo.schedule.R;
import com.velnozo.schedule.business.settings.AppSettings;

import common.util.log.Logger;

public class TableLayout extends FrameLayout{
    private int currentWeekIndex = 0;
    //每列的宽度
    private int weekWidth;
    //每行的高度
    private int classHeight;
    //x 单元格数量，y 单元格数量
    protected int xCount = 0, yCount = 0;
    //当前星期的索引、当前的节数
    private int currentWeek, currentClass;
    //总共的位移
    private float totalOffsetX = 0, totalOffsetY =0;
    /**
     * Receives the pressed cell indices and the finger's travel on each lift.
     */
    private LayoutCallback touchUpListener;

    public TableLayout(Context context) {
        super(context);
        applyTheme();
    }

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public TableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTheme();
    }

    //点击时的坐标
    float downX = 0f,downY = 0f;
    //当前拖动的位移
    private float dragOffsetX = 0,dragOffsetY = 0;
    //VelocityTracker 对象，用于测算速度
    private VelocityTracker velocityTracker = null;
    /**
     * Kept in a field so a new press can cancel the fling; its end and cancel listeners also read
     * it back.
     */
    ValueAnimator animator;

    /**
     * Time of the latest dragTo, which finishDrag uses to turn a distance into a per-millisecond
     * rate.
     */
    private long lastMoveTime;

    /**
     * Reads the tracked velocity in pixels per millisecond, as computed on move, and replays it as
     * a drag lasting 300 ms.
     */
    private void startFling(final MotionEvent event) {
        //速度（像素/毫秒）
        final float xVelocity = VelocityTrackerCompat.getXVelocity(velocityTracker, event.getPointerId(event.getActionIndex()));
        final float yVelocity = VelocityTrackerCompat.getYVelocity(velocityTracker, event.getPointerId(event.getActionIndex()));
        // The animated value runs from 0 to 300, so t is in milliseconds, matching the
        // per-millisecond velocity.
        animator = ValueAnimator.ofFloat(0,300);
        animator.setDuration(300);
        final float startOffsetX = dragOffsetX, startOffsetY = dragOffsetY;

        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // On release, startOffset is already 0 because finishDrag ran first. For v = 0.5
                // at t = 300 the term is 150 - 0.5*sqrt(300), about 141 px.
                float x = downX + startOffsetX + (float) (xVelocity * t + Math.sqrt(t) * -0.5);
                float y = downY + startOffsetY + (float) (yVelocity * t + Math.sqrt(t) * -0.5);
                // dragTo subtracts downX again, so the offset is only startOffset plus the fling
                // term, clamped to the content.
                dragTo(x,y);
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finishDrag commits the clamped offset left by the last frame; the x and y
                // computed here only feed its return value, which is dropped.
                float t = (float) animator.getAnimatedValue()/1000;
                float x = downX + startOffsetX + (float) (xVelocity * t + Math.sqrt(t) * -0.5);
                float y = downY + startOffsetY + (float) (yVelocity * t + Math.sqrt(t) * -0.5);
                finishDrag(x,y);
                requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Reached when a new press cancels the fling, so the distance scrolled so far is
                // committed before the next drag begins. The end listener that follows a cancel
                // then commits zero, because the live offset is already reset.
                float t = (float) animator.getAnimatedValue()/1000;
                float x = downX + startOffsetX + (float) (xVelocity * t + Math.sqrt(t) * -0.5);
                float y = downY + startOffsetY + (float) (yVelocity * t + Math.sqrt(t) * -0.5);
                finishDrag(x,y);
                requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    private void recordTouchDown(MotionEvent event){
        // Stores the press point truncated to whole pixels; dragTo and the index math on release
        // both measure from it.
        downX = (int) event.getX();
        downY = (int) event.getY();
        //检查VerlocityTracker是否被实例化,如果没有实例化,则进行实例化
        if (velocityTracker == null) {
            // One tracker is reused across gestures and is recycled only on ACTION_CANCEL.
            velocityTracker = VelocityTracker.obtain();
        } else {
            //如果已存在,则重置它
            velocityTracker.clear();
        }
        //将当前点击事件加入到VerlocityTracker类当中
        velocityTracker.addMovement(event);
    }

    public void applyTheme(){
        setBackgroundColor(AppSettings.getInstance().getHomeBgColor());
    }

    /**
     * 根据触摸位置计算位移，并限制在内容范围之内
     * @param x 当前的 x 坐标
     * @param y 当前的 y 坐标
     */
    public void dragTo(float x, float y){
        // Offsets are measured from the press point, so dragOffset is the live distance for this
        // gesture. Its sum with totalOffset is the scroll position.
        lastMoveTime = System.currentTimeMillis();
        dragOffsetX = (int) (x - downX);
        dragOffsetY = (int) (y - downY);
        //最右侧元素到屏幕右侧的距离
        int right = xCount * weekWidth + getResources().getDimensionPixelSize(R.dimen.class_line_header_size) - getWidth();
        //最底部元素到屏幕底部的距离
        int bottom = yCount * classHeight + getResources().getDimensionPixelSize(R.dimen.header_height) - getHeight();
        // Keeps totalOffset + offset within [-right, 0]. For example, 7 columns of 100 plus a 40
        // header in a 500-wide view give right = 240. When the content is smaller than the view,
        // right is negative: x and y both land on 0 because that check runs last.
        if (dragOffsetX + totalOffsetX < -right) dragOffsetX = -right - totalOffsetX;
        if (dragOffsetX + totalOffsetX > 0) dragOffsetX = 0 - totalOffsetX;
        if (dragOffsetY + totalOffsetY < -bottom) dragOffsetY = -bottom - totalOffsetY;
        if (dragOffsetY + totalOffsetY > 0) dragOffsetY = 0 - totalOffsetY;
    }

    public float[] finishDrag(float x, float y){
        // Rate over the time since the last dragTo. Because this is float division, an elapsed
        // time of zero yields infinity or NaN.
        float xVelocity = (x-dragOffsetX)/(System.currentTimeMillis() - lastMoveTime);
        float yVelocity = (y-dragOffsetY)/(System.currentTimeMillis() - lastMoveTime);
        // Commits the live drag into the total; the next dragTo clamps against this committed
        // total.
        totalOffsetX += dragOffsetX;
        totalOffsetY += dragOffsetY;
        dragOffsetX = 0;
        dragOffsetY = 0;
        return new float[]{xVelocity, yVelocity};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug("Down:"+event.getX()+","+event.getY());
                //如果点击的时候在左侧时间栏，不处理事件
                if (event.getX() < getResources().getDimensionPixelSize(R.dimen.class_line_header_size)) return false;
                //防止动画未停止时立刻点击
                if (animator != null && animator.isRunning()){
                    // Cancelling runs the fling listeners, which commit its partial offset and
                    // read this field, so the field is cleared only afterwards.
                    animator.cancel();
                    animator = null;
                }
                recordTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug("Move:"+event.getX()+","+event.getY());
                //一定要有这一个语句啊
                velocityTracker.addMovement(event);
                //速度的单位，1表示像素/毫秒，1000表示像素/秒
                velocityTracker.computeCurrentVelocity(1);
                dragTo(event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_UP:
                Logger.debug("Up:"+event.getX()+","+event.getY());
                if (touchUpListener != null) {
                    // Maps the press point to a content cell. Example: totalOffsetX -200, downX
                    // 340, a 40 header and weekWidth 100 give |-200-340+40|/100 = 5. The committed
                    // offset from before this gesture is used. The last two arguments are the
                    // finger's travel, which lets the listener tell a tap from a drag.
                    int xIndex = (int) (Math.abs(totalOffsetX-downX + getResources().getDimensionPixelSize(R.dimen.class_line_header_size))/weekWidth);
                    int yIndex = (int) (Math.abs(totalOffsetY-downY + getResources().getDimensionPixelSize(R.dimen.header_height))/classHeight);
                    touchUpListener.onTouchUp(xIndex, yIndex, (int) (event.getX()-downX), (int) (event.getY()-downY));
                }
                // Must run before startFling, so the fling starts from a committed total and a
                // zero live offset.
                finishDrag(event.getX(), event.getY());
                startFling(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();  //回收内存
                // The recycled tracker belongs to the pool now; the next down obtains another.
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Every handled event re-lays out the children so they pick up the current offsets.
        requestLayout();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pushes the grid state into each GridCellLayout before FrameLayout measures it, since
        // those children size themselves from these fields.
        int count = getChildCount();
        for (int i=0; i<count; i++){
            View view = getChildAt(i);
            if (view instanceof GridCellLayout){
                GridCellLayout layout = (GridCellLayout) view;
                layout.setWeekCount(xCount);
                layout.setClassCount(yCount);
                layout.setCurrentClass(currentClass);
                layout.setCurrentWeek(currentWeek);
                layout.setWeekWidth(weekWidth);
                layout.setClassHeight(classHeight);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        for (int i=0; i<childCount; i++){
            View view = getChildAt(i);
            if (view instanceof GridCellLayout){
                GridCellLayout layout = (GridCellLayout) view;
                // Children receive this view's own bounds (l, t, r, b are its place in the parent)
                // and the committed total plus the live drag offset, truncated to int.
                layout.layoutContent(0, 0, r - l, b - t, (int)(totalOffsetX+ dragOffsetX), (int)(totalOffsetY+ dragOffsetY));
            }
        }
    }

    /**
     * These setters only store values, which reach the children on the next measure pass.
     */
    public void setXCount(int xCount) {
        this.xCount = xCount;
    }

    public void setYCount(int yCount) {
        this.yCount = yCount;
    }

    public void setWeekWidth(int weekWidth) {
        this.weekWidth = weekWidth;
    }

    public void setClassHeight(int classHeight) {
        this.classHeight = classHeight;
    }

    public void setCurrentWeekIndex(int current) {
        currentWeekIndex = current;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setCurrentClass(int currentClass) {
        this.currentClass = currentClass;
    }

    public void setOnTouchUpListener(LayoutCallback listener) {
        touchUpListener = listener;
    }
}
