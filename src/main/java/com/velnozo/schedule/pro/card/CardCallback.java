/*
 * Base class for grid tap handlers. It holds the fragment they act on. Subclasses must handle card
 * taps, and empty-cell taps do nothing unless overridden.
 */
package com.velnozo.schedule.pro.card;

import android.view.View;

public abstract class CardCallback {

    final CourseTableFragment mCourseTableFragment;

    public CardCallback(CourseTableFragment fragment) {
        mCourseTableFragment = fragment;
    }

    public abstract void onCardClick(int week, int clazz,View view, CourseCard bean);

    public void onEmptyCellClick(int week, int clazz) {

    }

}
