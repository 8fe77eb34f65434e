/*
 * Base frame for grid cells. It reads margin and padding from XML attributes and uses them to
 * inset the cell within the rectangle its parent gives it. It also keeps grid counts, the current
 * week and class, and cell sizes, which callers push in through setters. Only the constructors
 * that take an AttributeSet read attributes, so a cell built from code alone has every inset at
 * zero.
 */
package com.velnozo.schedule.pro.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GridCellLayout extends FrameLayout {

    public GridCellLayout(Context context) {
        super(context);
    }

    public GridCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public GridCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
    }

    @TargetApi(21)
    public GridCellLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        // Positions 0 to 9 in this array are the indices read below. Reordering the array changes
        // which attribute each field gets. The ids must ascend, as obtainStyledAttributes
        // requires, so the padding ids come before the margin ids.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, new int[]{
                        android.R.attr.padding,
                        android.R.attr.paddingLeft,
                        android.R.attr.paddingTop,
                        android.R.attr.paddingRight,
                        android.R.attr.paddingBottom,
                        android.R.attr.layout_margin,
                        android.R.attr.layout_marginLeft,
                        android.R.attr.layout_marginTop,
                        android.R.attr.layout_marginRight,
                        android.R.attr.layout_marginBottom});
        // The shorthand margin at index 5 fills all four sides. If it resolves to 0, whether
        // missing or set to 0, the four per-side margins at indices 6 to 9 are read instead. So
        // margin="8dp" gives 8 on every side, and any per-side margin is then ignored.
        marginLeft = a.getDimensionPixelSize(5, 0);
        marginTop = a.getDimensionPixelSize(5, 0);
        marginRight = a.getDimensionPixelSize(5, 0);
        marginBottom = a.getDimensionPixelSize(5, 0);
        if (marginLeft == 0) {
            marginLeft = a.getDimensionPixelSize(6, 0);
            marginTop = a.getDimensionPixelSize(7, 0);
            marginRight = a.getDimensionPixelSize(8, 0);
            marginBottom = a.getDimensionPixelSize(9, 0);
        }
        // Padding follows the same rule: the shorthand at index 0 first, then the per-side values
        // at indices 1 to 4 when the shorthand resolves to 0.
        paddingLeft = a.getDimensionPixelSize(0, 0);
        paddingTop = a.getDimensionPixelSize(0, 0);
        paddingRight = a.getDimensionPixelSize(0, 0);
        paddingBottom = a.getDimensionPixelSize(0, 0);
        if (paddingLeft == 0) {
            paddingLeft = a.getDimensionPixelSize(1, 0);
            paddingTop = a.getDimensionPixelSize(2, 0);
            paddingRight = a.getDimensionPixelSize(3, 0);
            paddingBottom = a.getDimensionPixelSize(4, 0);
        }
        // Must come after the last read from the TypedArray.
        a.recycle();
    }

    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * The left and top edges move inward by margin plus padding. The right edge works out to r +
     * marginLeft - marginRight - paddingRight, and the bottom edge works out the same way with the
     * top and bottom values. Example: with l=0, t=0, r=100, b=50 and margin 4 and padding 2 on
     * every side, this gives layout(6, 6, 98, 48).
     */
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        final int left = l + marginLeft + paddingLeft;
        final int top = t + marginTop + paddingTop;
        final int right = l + marginLeft + (r - l) - marginRight - paddingRight;
        final int bottom = t + marginTop + (b - t) - marginBottom - paddingBottom;
        layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * All of these stay 0 until a caller uses the setters; the sizes default to 0 as well.
     */
    protected int weekCount = 0;
    protected int classCount = 0;

    protected int currentClass = 0;
    protected int currentWeek = 0;

    protected int weekWidth;
    protected int classHeight;

    /**
     * The setters only store values; none of them requests a layout or a redraw.
     */
    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setClassHeight(int classHeight) {
        this.classHeight = classHeight;
    }

    public void setCurrentClass(int currentClass) {
        this.currentClass = currentClass;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeekWidth(int weekWidth) {
        this.weekWidth = weekWidth;
    }
}
