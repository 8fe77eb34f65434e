/*
 * The home translation is captured only on the first ACTION_DOWN and kept for every later gesture.
 * Each drag sets the translation to the raw finger position minus the offset saved at down.
 */
package com.velnozo.schedule.pro.views.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touched card follows the finger and, on release, settles back where it was before the first
 * touch (its translation then, so a card set off by its layout keeps that place).
 */
public class CardTouchListener implements View.OnTouchListener {

    private boolean homeKnown;
    private float homeX, homeY;
    private float downX, downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling a running return animation first lets a new drag start from wherever
                // the card is now.
                v.animate().cancel();
                if (!homeKnown) {
                    homeX = v.getTranslationX();
                    homeY = v.getTranslationY();
                    homeKnown = true;
                }
                // Raw coordinates, because the card moves under the finger.
                downX = event.getRawX() - v.getTranslationX();
                downY = event.getRawY() - v.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationX(event.getRawX() - downX);
                v.setTranslationY(event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().translationX(homeX).translationY(homeY).start();
                break;
        }
        // Returning true claims the whole gesture, so the view gets the move and up events, and no
        // click fires from this touch.
        return true;
    }
}
