package com.velnozo.schedule.business.syllabus;

import android.content.Context;

import com.velnozo.schedule.business.syllabus.data.DbCourse;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;

import java.util.List;

/**
 * Process-wide holder whose single instance is a CourseRepository created by init.
 */
public abstract class CourseModule {
    private static CourseModule instance;

    /**
     * Calling this before init throws NullPointerException instead of returning null.
     */
    public static CourseModule getInstance(){
        if (instance == null)
            throw new NullPointerException("CourseModule is not init");
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls and their contexts are ignored.
     */
    public static void init(Context context) {
        if (instance == null)
            instance = new CourseRepository(context);
    }


    protected DbCourse store;

    public CourseModule(){}

    public abstract rx.Observable<Boolean> clearAll();

    public abstract rx.Observable<Boolean> sync();

    public abstract long addCourse(final PgCourse course);

    public abstract rx.Observable<List<PgCourse>> getCourses();
    public abstract rx.Observable<List<PgCourse>> getAllCourses();

    public abstract rx.Observable<Boolean> importCourses();


    public abstract void reset();

    public abstract PgCourse getCourse(String uuid);

    public abstract void deleteCourse(long id);

    public abstract void updateCourse(long id, int bgcolorindex);

    public abstract void loadCourse(Callback<PgCourse> callback, long id);

    public abstract rx.Observable<Boolean> setFlag(String name,boolean flag);

    public abstract boolean isReady();

    public abstract boolean isDirty();

    public abstract boolean checkConflict(int weekposition, int classposition, String uuidCourse);
}
