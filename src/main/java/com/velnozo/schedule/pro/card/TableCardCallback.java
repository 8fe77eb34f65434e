/*
 * Extends CardCallback for the course table. Empty-cell taps run the base handling, then open the
 * fragment's add-course screen for that weekday and class row. Card taps check the row against the
 * total class count from AppSettings before remembering the view and opening the course by its id.
 */
package com.velnozo.schedule.pro.card;

import android.view.View;

import com.velnozo.schedule.business.settings.AppSettings;

/**
 * Routes table taps: empty cells open the add-course screen, and cards open their detail.
 */
class TableCardCallback extends CardCallback {
    final CourseTableFragment fragment;

    /**
     * Called when an empty cell is clicked.
     *
     * @param weekIndex the week index
     * @param classIndex the class index
     */
    @Override
    public void onEmptyCellClick(int weekIndex, int classIndex) {
        super.onEmptyCellClick(weekIndex, classIndex);
        fragment.openAddCourse(weekIndex, classIndex);
    }

    /**
     * Called when a card is clicked
     */
    @Override
    public void onCardClick(int weekIndex, int classIndex, View view, CourseCard card) {
        // Taps at or beyond the maximum class row do nothing; the view is stored only when detail
        // opens.
        if (classIndex < AppSettings.getInstance().getTotalClassTimes()){
            fragment.cardView = view;
            fragment.openCourseDetail(card.getCourseId());
        }

    }

    /**
     * Instantiates a new card callback.
     *
     * @param fragment the owning fragment
     */
    TableCardCallback(CourseTableFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
