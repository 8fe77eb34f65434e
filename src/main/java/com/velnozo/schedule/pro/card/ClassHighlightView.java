/*
 * Text cell that covers its whole area with a fill color from resources while it is flagged as the
 * current class.
 */
package com.velnozo.schedule.pro.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

public class ClassHighlightView extends TextView{
    private Paint highlightPaint;

    private boolean inCurrentClass;

    public ClassHighlightView(Context context) {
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
        // The fill is drawn after super.onDraw, so it sits on top of the cell's text.
        super.onDraw(canvas);
        if(inCurrentClass) {
            canvas.drawRect(0,0,getWidth(),getHeight(),highlightPaint);
        }
    }

    /**
     * Only stores the flag and does not invalidate, so the change shows on the next draw.
     */
    public void setInCurrentClass(boolean flag){
        inCurrentClass = flag;
    }
}
