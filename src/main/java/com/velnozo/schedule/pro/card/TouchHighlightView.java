/*
 * Text cell that paints a fill from resources over its whole area while it is highlighted.
 * highlight and clearHighlight switch that state and invalidate, so the change draws at once.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

public class TouchHighlightView extends TextView {
    private Paint highlightPaint;

    private float touchX;
    private float touchY;

    private float scale;
    private boolean highlighted;

    public TouchHighlightView(Context context) {
        super(context);
        initPaint();
    }

    public void initPaint() {
        highlightPaint = new Paint();
        highlightPaint.setColor(getResources().getColor(2131493274));
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Stores the touch point and a scale of 1 along with the flag, then invalidates so onDraw
     * runs.
     */
    public void highlight(float x, float y) {
        touchX = x;
        touchY = y;
        scale = 1.f;
        highlighted = true;
        invalidate();
    }

    public void clearHighlight() {
        highlighted = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn after super.onDraw, so it covers the text rather than sitting behind
        // it.
        if(highlighted) {
            canvas.drawRect(0,0,getWidth(),getHeight(),highlightPaint);
        }
    }
}
