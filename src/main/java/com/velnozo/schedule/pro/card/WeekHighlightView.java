/*
 * Column-title cell that covers itself with a fill color from resources while it is marked as the
 * current week.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

public class WeekHighlightView extends TextView{
    private Paint highlightPaint;

    private boolean inCurrentWeek;

    public WeekHighlightView(Context context) {
        super(context);
        initPaint();
    }

    public void initPaint() {
        highlightPaint = new Paint();
        highlightPaint.setColor(getResources().getColor(2131493274));
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the text, so the fill sits on top of it.
        if (inCurrentWeek) {
            canvas.drawRect(0,0,getWidth(),getHeight(),highlightPaint);
        }
    }

    /**
     * Only stores the flag without invalidating; the change appears on the next draw.
     */
    public void setInCurrentWeek(boolean flag){
        inCurrentWeek = flag;
    }
}
