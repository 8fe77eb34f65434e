/*
 * Click handler for undoing a course removal: it asks CourseModule to restore the removed course,
 * then has the fragment reload its courses.
 */
package com.velnozo.schedule.pro.card;

import android.view.View;

import com.velnozo.schedule.business.syllabus.CourseModule;

class UndoDeleteListener implements android.view.View.OnClickListener {
    final CourseTableFragment fragment;

    @Override
    public void onClick(View view) {
            CourseModule.getInstance().restoreRemovedCourse();
            // Reload runs on every click, whatever restoreRemovedCourse returns.
            fragment.loadCourses();
    }

    UndoDeleteListener(CourseTableFragment fragment1) {
        fragment = fragment1;
    }
}
