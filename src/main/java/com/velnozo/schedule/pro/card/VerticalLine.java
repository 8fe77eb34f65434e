/*
 * Shows a one-pixel divider view that takes the home line color from settings when constructed;
 * WeekLineLayout sets the same color again after creating it.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velnozo.schedule.business.settings.AppSettings;

public class VerticalLine extends View {
    public VerticalLine(Context context) {
        super(context);
        applyLineColor();
    }

    public VerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLineColor();
    }

    private void applyLineColor(){
        setBackgroundColor(AppSettings.getInstance().getHomeLineColor());
    }
}
