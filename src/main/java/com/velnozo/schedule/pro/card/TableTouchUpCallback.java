/*
 * Touch-up handler for the table layout that tells a tap from a drag. It reads the card that
 * CardTouchDownListener recorded in the fragment's touchedCardView and clears its highlight. It
 * compares the distance moved with the system touch slop, then dispatches to the fragment's
 * cardCallback.
 */
package com.velnozo.schedule.pro.card;

import android.view.ViewConfiguration;

/**
 * Handles touch-up from TableLayout; movement under touch slop on both axes counts as a tap.
 */
class TableTouchUpCallback implements LayoutCallback {
    final CourseTableFragment fragment;

    /**
     * On Layout Change Finish
     *  @param weekIndex the week index
     * @param classIndex the class index
     * @param dx the horizontal distance moved
     * @param dy the vertical distance moved
     */
    @Override
    public void onTouchUp(int weekIndex, int classIndex, int dx, int dy) {
        // touchedCardView is cleared at the end on every path, so a drag never leaves a card
        // highlighted.
        if (fragment.touchedCardView != null) ((TouchHighlightView)fragment.touchedCardView).clearHighlight();
        // The slop is in pixels, scaled for the device. With a slop of 24, dx 10 and dy -5 count
        // as a tap, while dx 30 is a drag and only clears the highlight.
        int scaledTouchSlop = ViewConfiguration.get(fragment.getActivity()).getScaledTouchSlop();
        if (Math.abs(dx)<scaledTouchSlop && Math.abs(dy)<scaledTouchSlop && fragment.cardCallback != null){
            if (fragment.touchedCardView != null){
                // touchedCardView is the card touched at ACTION_DOWN, recorded by the card touch
                // listener.
                fragment.cardCallback.onCardClick(weekIndex, classIndex, fragment.touchedCardView, (CourseCard) fragment.touchedCardView.getTag());
            }else {
                fragment.cardCallback.onEmptyCellClick(weekIndex, classIndex);
            }
        }
        fragment.touchedCardView = null;
    }

    TableTouchUpCallback(CourseTableFragment fragment1) {
        fragment = fragment1;
    }
}
