/*
 * Touch listener for course cards that acts only on ACTION_DOWN. It stores the card in the
 * fragment's touchedCardView and highlights it at the touch point; TableTouchUpCallback later
 * reads that field and clears it on touch-up.
 */
package com.velnozo.schedule.pro.card;

import android.view.MotionEvent;
import android.view.View;

class CardTouchDownListener implements View.OnTouchListener {
    final CourseTableFragment fragment;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Records the touched card on down for the touch-up handler.
        if (action == MotionEvent.ACTION_DOWN){
            fragment.touchedCardView = v;
            ((TouchHighlightView)fragment.touchedCardView).highlight(event.getX(), event.getY());
        }
        // Returns false, leaving the event unconsumed so the table's drag and tap handling still
        // run.
        return false;
    }

    CardTouchDownListener(CourseTableFragment fragment1) {
        fragment = fragment1;
    }
}
