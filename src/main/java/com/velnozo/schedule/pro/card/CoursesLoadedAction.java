/*
 * Subscriber for the course query: call forwards the list to onCoursesLoaded, which builds one
 * CourseCard per PgCourse in list order. The finished list is handed to the fragment's
 * cardDataSource, then refreshCards redraws the table and progressView switches to its content.
 */
package com.velnozo.schedule.pro.card;

import com.velnozo.schedule.business.syllabus.ui.PgCourse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Maps loaded courses to cards, then refreshes the table and hides the progress view.
 */
class CoursesLoadedAction implements Action1<List<PgCourse>> {
    final CourseTableFragment fragment;

    /**
     * Converts the loaded courses to cards and refreshes the table.
     *
     * @param pgCourses the pg courses
     */
    public void onCoursesLoaded(List<PgCourse> pgCourses) {
        // A new list is built on every load and handed over whole in setCards; an empty query
        // yields an empty list.
        List<CourseCard> cards = new ArrayList<>();
        for (PgCourse item:pgCourses){
            final CourseCard card = new CourseCard();
            card.setCourseId(item.getId());
            // Colour and name come from getPgSubject, which is not null-checked; only the place
            // is.
            card.setColor(item.getPgSubject().getColor());
            card.setFromWeekday(item.getWeekIndex());
            // toWeekday is the weekday+1, so each card is exactly one column wide.
            card.setToWeekday(item.getWeekIndex()+1);
            card.setFromClass(item.getFromClass());
            card.setToClass(item.getToClass());
            card.setCourseName(item.getPgSubject().getName());
            // Location stays unset when the place or its name is null.
            if (item.getPgPlace() != null && item.getPgPlace().getName() != null){
                card.setLocation(item.getPgPlace().getName());
            }
            cards.add(card);
        }
        // Cards are set before refreshCards, because the refresh draws from the data source.
        fragment.cardDataSource.setCards(cards);
        fragment.refreshCards();
        fragment.progressView.showContent();
    }

    /**
     * Call.
     *
     * @param pgCourses the pg courses
     */
    @Override
    public void call(List<PgCourse> pgCourses) {
        onCoursesLoaded(pgCourses);
    }

    CoursesLoadedAction(CourseTableFragment fragment) {
        this.fragment = fragment;
    }
}
