/*
 * Builds the top header row of weekday labels. Each addWeekCell call appends a cell weekWidth wide
 * and header_height tall to the first child container. The cell matching today's weekday index
 * from settings is highlighted. Its layoutContent shifts only horizontally, so the row follows
 * left-right scrolling while staying pinned at the top; onMeasure widens it to
 * weekWidth*weekCount.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnozo.schedule.R;
import com.velnozo.schedule.business.settings.AppSettings;

public class WeekLayout extends GridCellLayout{

    public WeekLayout(Context context) {
        super(context);
    }

    public WeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WeekLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addWeekCell(int index, String label, int weekWidth, int classHeight) {
        ViewGroup group = (ViewGroup) getChildAt(0);
        final WeekHighlightView view = new WeekHighlightView(getContext());
        view.setText(label);
        // Highlights the column of today's weekday from settings.
        boolean inCurrent = index == AppSettings.getInstance().getTodayWeekIndex();
        view.setInCurrentWeek(inCurrent);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(AppSettings.getInstance().getCursorTextColor());
        view.setBackgroundColor(AppSettings.getInstance().getCursorBgColor());
        // Height comes from the same header_height dimension that TableLayout uses as the top
        // inset when clamping and indexing.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(weekWidth, headerHeight);
        group.addView(view, params);
        requestLayout();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(weekWidth*weekCount, heightMeasureSpec);
    }

    @Override
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        super.layoutContent(l+xOffset, t, l+xOffset+getWidth(), b,xOffset, yOffset);
    }
}
