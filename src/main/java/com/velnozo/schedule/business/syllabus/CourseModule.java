/*
 * Holds one process-wide course store behind an abstract interface: init creates a
 * CourseRepository from the given Context, and getInstance hands it out afterwards. Calling
 * getInstance before init throws NullPointerException, and later init calls keep the first
 * instance and ignore their Context.
 */
package com.velnozo.schedule.business.syllabus;

import android.content.Context;

import com.velnozo.schedule.business.syllabus.data.DbCourse;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;

import java.util.List;

public abstract class CourseModule {
    /**
     * Assigned only by init and never cleared in this class.
     */
    private static CourseModule instance;

    public static CourseModule getInstance(){
        if (instance == null)
            throw new NullPointerException("CourseModule is not init");
        return instance;
    }

    public static void init(Context context) {
        if (instance == null)
            instance = new CourseRepository(context);
    }


    /**
     * Nothing in this class assigns it; subclasses are left to set it.
     */
    protected DbCourse store;

    public CourseModule(){}

    public abstract rx.Observable<Boolean> upload();

    public abstract rx.Observable<Boolean> sync();

    public abstract long addCourse(final PgCourse course);

    public abstract rx.Observable<List<PgCourse>> getCourses();
    public abstract rx.Observable<List<PgCourse>> getTodayCourses();

    public abstract rx.Observable<Boolean> uploadNotes();


    public abstract void reset();

    public abstract PgCourse getCourse(String subjectName);

    public abstract void deleteCourse(long id);

    public abstract void updateCourse(long id, int color);

    public abstract void loadCourse(Callback<PgCourse> callback, long id);

    public abstract rx.Observable<Boolean> importUserCourses(String userId, boolean clearFirst);

    public abstract boolean isEmpty();

    public abstract boolean restoreRemovedCourse();

    public abstract boolean checkConflict(int weekday, int classIndex, String weekType);
}
