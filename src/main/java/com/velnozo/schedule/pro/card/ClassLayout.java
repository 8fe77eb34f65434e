/*
 * Builds the left header column of class labels. Each addClassCell call appends one label view,
 * fixed in width and cellHeight tall, to the first child container. The cell whose index matches
 * the current class index from settings is marked. Its layoutContent shifts only vertically, so
 * the column follows up-and-down scrolling while staying pinned at the left edge.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnozo.schedule.R;
import com.velnozo.schedule.business.settings.AppSettings;

public class ClassLayout extends GridCellLayout{

    public ClassLayout(Context context) {
        super(context);
    }

    public ClassLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClassLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addClassCell(int index, String label, int weekWidth, int cellHeight) {
        ViewGroup group = (ViewGroup) getChildAt(0);
        ClassHighlightView view = new ClassHighlightView(getContext());
        // Indices at or past the configured total get a blank cell, which keeps the row count
        // while showing no label.
        if (index < AppSettings.getInstance().getTotalClassTimes()){
            view.setText(label);
        }

        boolean inCurrent = index == AppSettings.getInstance().getCurrentClassIndex();
        view.setInCurrentClass(inCurrent);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(AppSettings.getInstance().getCursorTextColor());
        view.setBackgroundColor(AppSettings.getInstance().getCursorBgColor());
        int headerWidth = getResources().getDimensionPixelSize(R.dimen.class_line_header_size);
        // Width is the fixed header column size, height the given cellHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headerWidth, cellHeight);
        group.addView(view, params);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the incoming width but replaces the height with classHeight*classCount, so the
        // column is as tall as the grid rows.
        super.onMeasure(widthMeasureSpec, classHeight*classCount);
    }

    @Override
    public void layoutContent(int l, int t, int r, int b, int xOffset, int yOffset) {
        super.layoutContent(l, t+yOffset, getWidth(), t+yOffset+getHeight(),xOffset, yOffset);
    }
}
