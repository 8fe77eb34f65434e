/*
 * Draws the vertical grid lines between weekday columns. Each addVerticalLine call adds a
 * one-pixel line spanning all class rows, placed right of column index by a left margin. It
 * measures from the grid fields in GridCellLayout. layoutContent shifts only by the horizontal
 * offset, because each line already covers the full height.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velnozo.schedule.business.settings.AppSettings;

import common.util.log.Logger;

public class WeekLineLayout extends GridCellLayout {
    public WeekLineLayout(Context context) {
        super(context);
    }

    public WeekLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WeekLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addVerticalLine(int index, int classCount, int weekWidth, int classHeight){
        ViewGroup group = (ViewGroup) getChildAt(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, classCount*classHeight);
        // Index 0 with weekWidth 100 places the line at 100, in the gap the course cards' +1 left
        // margin leaves. Unlike addHorizontalLine, this does not request a layout.
        params.leftMargin = weekWidth*(index+1);
        VerticalLine line = new VerticalLine(getContext());
        line.setBackgroundColor(AppSettings.getInstance().getHomeLineColor());
        group.addView(line, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = weekWidth*weekCount;
        int height = classHeight*classCount;
        Logger.debug("Class-count:"+classCount);
        super.onMeasure(width, height);
    }

    @Override
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        super.layoutContent(l+xOffset, t, l+xOffset+getWidth(), b,xOffset, yOffset);
    }
}
