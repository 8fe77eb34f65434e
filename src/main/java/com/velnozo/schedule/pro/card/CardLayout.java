/*
 * Places course cards on the scrollable timetable grid. addCourseCard builds a TouchHighlightView
 * for a course and colors it either from settings or from the course itself. It then positions the
 * view inside the first child container with absolute margins derived from the weekday and class
 * range. onMeasure sizes the layout from the grid fields held by GridCellLayout, and layoutContent
 * shifts it by both scroll offsets so the cards follow horizontal and vertical dragging.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velnozo.schedule.business.settings.AppSettings;

public class CardLayout extends GridCellLayout{

    public CardLayout(Context context) {
        super(context);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 添加课程卡片
     * @param weekWidth 宽度
     * @param classHeight 高度
     * @param course 数据源
     */
    public View addCourseCard(CourseCard course, int weekWidth, int classHeight) {
        ViewGroup group = (ViewGroup) getChildAt(0);
        TouchHighlightView v = new TouchHighlightView(getContext());
        // Keeps the course on the view as its tag, so code holding the returned view can get the
        // data back.
        v.setTag(course);
        //绘制内容
        v.setText(course.getCourseName());
        v.setTextColor(AppSettings.getInstance().getCardTextColor());
        if (AppSettings.getInstance().isUseSameBackgroundColorInCard()){
            v.setBackgroundColor(AppSettings.getInstance().getCardBackgroundColor());
        }else {
            v.setBackgroundColor(course.getColor());
        }

        // Clamps an end class that lies past the last configured class, so the card stops at the
        // bottom row; this writes back into the course object itself.
        if (course.getToClass() > AppSettings.getInstance().getTotalClassTimes()){
            course.setToClass(AppSettings.getInstance().getTotalClassTimes());
        }
        //居中
        v.setGravity(Gravity.CENTER);
        //测量位置
        int width = weekWidth*(course.getToWeekday()- course.getFromWeekday())-1;
        int height = classHeight*(course.getToClass()-course.getFromClass())-1;
        int tm = course.getFromClass()*classHeight+1;
        int lm = course.getFromWeekday()*weekWidth+1;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = tm;
        params.leftMargin = lm;
        group.addView(v, params);
        requestLayout();
        return v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the grid's full size, weekWidth*weekCount by classHeight*classCount, in place of
        // the specs passed in by the parent.
        super.onMeasure(weekWidth*weekCount, classHeight*classCount);
    }

    @Override
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        super.layoutContent(l+xOffset, t+yOffset, l+xOffset+getWidth(), t+yOffset+getHeight(),xOffset, yOffset);
    }
}
