/*
 * Test helper that works the app's singletons directly. clear resets CourseModule and AppSettings
 * to one fixed state. add and course build a PgCourse the way the add screen would, and add stores
 * it. thisWeek reads the stored courses back synchronously. waitFor, tapCell and pickColor work on
 * the UI side, and each idles Robolectric's main looper so that posted work has run before the
 * caller checks anything. The modules outlive a test, so tests call clear first, then add courses,
 * then open screens.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.business.syllabus.ui.PgPlace;
import com.velnozo.schedule.business.syllabus.ui.PgSubject;
import com.velnozo.schedule.business.syllabus.ui.PgTeacher;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

/** Shared test setup: courses added the app's way, and waiting for background loads. */
public final class Courses {

    /**
     * Holds static helpers only; never instantiated.
     */
    private Courses() {
    }

    /** Clears the courses and puts the settings the tests rely on back (singletons outlive a test). */
    public static void clear() {
        // Courses are removed before the settings are set, so a test starts with an empty
        // timetable.
        CourseModule.getInstance().reset();
        // This is the fixed layout the tests assume: week index 3, with four morning, four
        // afternoon and two night classes, and the start and end times below.
        AppSettings.getInstance().setCurrentWeekIndex(3);
        AppSettings.getInstance().setMorningClassTimes(4);
        AppSettings.getInstance().setAfternoonClassTimes(4);
        AppSettings.getInstance().setNightClassTimes(2);
        AppSettings.getInstance().setMorningStartTime("08:00");
        AppSettings.getInstance().setMorningEndTime("12:00");
        AppSettings.getInstance().setNightStartTime("19:00");
        AppSettings.getInstance().setNightEndTime("21:00");
        // Each card gets its own subject colour rather than one shared background.
        AppSettings.getInstance().setUseSameBackgroundColorInCard(false);
    }

    /** Adds a course of weekType "all", "single" or "double"; toClass is exclusive. */
    public static long add(String subject, String teacher, String place, int color,
                           int weekday, int fromClass, int toClass, String weekType) {
        // Returns whatever id addCourse hands back for the stored course.
        return CourseModule.getInstance().addCourse(course(subject, teacher, place, color, weekday, fromClass, toClass, weekType));
    }

    /** A course as the add screen builds it; a null teacher or place is left out. */
    public static PgCourse course(String subject, String teacher, String place, int color,
                                  int weekday, int fromClass, int toClass, String weekType) {
        PgCourse course = new PgCourse();
        PgSubject s = new PgSubject();
        s.setName(subject);
        s.setColor(color);
        course.setPgSubject(s);
        if (teacher != null) {
            PgTeacher t = new PgTeacher();
            t.setName(teacher);
            course.setPgTeacher(t);
        }
        if (place != null) {
            PgPlace p = new PgPlace();
            p.setName(place);
            course.setPgPlace(p);
        }
        // The weekday is stored as the week index, the same number tapCell uses to pick a column.
        course.setWeekIndex(weekday);
        course.setFromClass(fromClass);
        course.setToClass(toClass);
        // Any weekType other than "single" or "double", null included, gives a course held every
        // week.
        if ("single".equals(weekType)) course.singleWeek();
        else if ("double".equals(weekType)) course.doubleWeek();
        else course.allWeek();
        return course;
    }

    /** Idles the main looper until the condition holds (work on rx/background threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with a 20 ms sleep each, so about ten seconds pass before the wait
        // gives up.
        for (int i = 0; i < 500; i++) {
            // Idling before each check lets results posted back to the main thread land before the
            // condition is read.
            ShadowLooper.idleMainLooper();
            // An exception thrown by the condition ends the wait and reaches the test.
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** This week's stored courses, as the table loads them. */
    public static List<PgCourse> thisWeek() {
        // Blocks until the observable emits its first list.
        return CourseModule.getInstance().getCourses().toBlocking().first();
    }

    /** Taps the timetable of a CourseActivity at the centre of cell (weekday, class), as a finger does. */
    public static void tapCell(Activity activity, int weekday, int clazz) {
        View table = activity.findViewById(R.id.table_table);
        // Sizes come from the layout params of the first header cells, so every column and row is
        // taken to be equally sized.
        View weekCell = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.table_column_layout)).getChildAt(0)).getChildAt(0);
        View classCell = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.table_row_layout)).getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        // Window coordinates are what the activity's dispatchTouchEvent expects.
        table.getLocationInWindow(at);
        // For example, with the table at (0, 100), a class cell 40 wide and 50 high, a week cell
        // 60 wide and 30 high, weekday 2 and class 1, x = 0 + 40 + 2.5 × 60 = 190 and y = 100 + 30
        // + 1.5 × 50 = 205.
        float x = at[0] + classCell.getLayoutParams().width + (weekday + 0.5f) * weekCell.getLayoutParams().width;
        float y = at[1] + weekCell.getLayoutParams().height + (clazz + 0.5f) * classCell.getLayoutParams().height;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point reads as a tap, not a drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling the tap triggered.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the colour at this row of the open colour picker dialog. */
    public static void pickColor(int row) {
        // Idling first lets the dialog opened by the previous step be shown and laid out.
        ShadowLooper.idleMainLooper();
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = DialogPickers.find(content, RecyclerView.class);
        // The row is a child currently laid out in the RecyclerView, not an adapter position.
        list.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }
}
