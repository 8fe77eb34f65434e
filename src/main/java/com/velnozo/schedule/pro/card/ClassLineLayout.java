/*
 * Draws the horizontal grid lines between class rows. Each addHorizontalLine call adds a one-pixel
 * line as wide as all week columns, placed below row index by a top margin. Measuring uses the
 * grid fields from GridCellLayout. layoutContent shifts only by the vertical offset, because the
 * lines already span the full width.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velnozo.schedule.business.settings.AppSettings;

import common.util.log.Logger;

public class ClassLineLayout extends GridCellLayout {

    public ClassLineLayout(Context context) {
        super(context);
    }

    public ClassLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClassLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addHorizontalLine(int index, int weekCount, int weekWidth, int classHeight) {
        ViewGroup group = (ViewGroup) getChildAt(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(weekCount*weekWidth, 1);
        // The line sits at the bottom edge of row index: index 0 with classHeight 50 lands at 50,
        // which the course cards' +1 top margin leaves visible.
        params.topMargin = classHeight*(index+1);
        HorizontalLine line = new HorizontalLine(getContext());
        line.setBackgroundColor(AppSettings.getInstance().getHomeLineColor());
        group.addView(line, params);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = weekWidth*weekCount;
        int height = classHeight*classCount;
        Logger.debug("Week-count:"+weekCount);
        super.onMeasure(width, height);
    }

    @Override
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        super.layoutContent(l, t+yOffset, getWidth(), t+yOffset+getHeight(),xOffset, yOffset);
    }
}
