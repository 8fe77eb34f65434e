/*
 * Robolectric tests of the timetable screen. Each test seeds courses and settings, builds a
 * CourseActivity, and then reads the card, header and gesture views it lays out. setUp empties
 * Courses before every test, so the only cards come from that test's own Courses.add calls. The
 * course tests poll with Courses.waitFor until the views they check have appeared. The
 * failed-query test renames the course table around one activity launch and restores it in
 * finally.
 */
package com.velnozo.schedule.pro.card;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.data.SyllabusOpenHelper;
import com.velnozo.schedule.pro.AccountTestKit;
import com.velnozo.schedule.pro.CourseActivity;
import com.velnozo.schedule.pro.Courses;
import com.velnozo.schedule.pro.DialogPickers;
import com.velnozo.schedule.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseTableFragmentTest {

    @Before
    public void setUp() {
        Courses.clear();
    }

    @Test
    public void tableShowsThisWeeksCoursesAndHighlightsTodayAndCurrentClass() throws Exception {
        // Week 7 is a "single" week and no weekday column (0-6), so only today's column can be
        // highlighted; the morning spans the whole day in 4 classes of 6 hours.
        AppSettings.getInstance().setCurrentWeekIndex(7);
        AppSettings.getInstance().setMorningStartTime("00:00");
        AppSettings.getInstance().setMorningEndTime("24:00");
        Courses.add("Maths", "Ada", "R101", 0xFFFF0000, 0, 0, 2, "single");
        Courses.add("Physics", "Max", "R202", 0xFF00FF00, 2, 8, 14, "all"); // past class 10: capped
        // Chemistry falls in the "double" weeks, so week 7 gives it no card; that is why the wait
        // below expects exactly two children.
        Courses.add("Chemistry", "Marie", "R303", 0xFF0000FF, 1, 4, 6, "double");

        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        final ViewGroup cards = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.table_grid_card_layout)).getChildAt(0);
        // The count is polled rather than read at once, since the cards need not be in place when
        // setup() returns.
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getChildCount() == 2;
            }
        });
        TextView maths = (TextView) cards.getChildAt(0);
        TextView physics = (TextView) cards.getChildAt(1);
        assertEquals("Maths", maths.getText().toString());
        assertEquals("Physics", physics.getText().toString());
        assertEquals(0xFFFF0000, ((ColorDrawable) maths.getBackground()).getColor());
        FrameLayout.LayoutParams m = (FrameLayout.LayoutParams) maths.getLayoutParams();
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) physics.getLayoutParams();
        // Maths spans classes 0 and 1, and its card is one pixel short of its cell each way, so a
        // cell is m.width + 1 wide and a class is (m.height + 1) / 2 tall. For example, a 99 px
        // card gives 50 px classes.
        int weekWidth = m.width + 1, classHeight = (m.height + 1) / 2;
        assertEquals(1, m.leftMargin);
        assertEquals(1, m.topMargin);
        // Physics sits in weekday column 2, so its left edge is two cells plus the one-pixel
        // margin; with 120 px cells that is 241.
        assertEquals(2 * weekWidth + 1, p.leftMargin);
        assertEquals(8 * classHeight + 1, p.topMargin);
        // Although Physics is added for slots 8 to 14, its card ends at the tenth class and covers
        // only classes 8 and 9. With 50 px classes that gives a top of 401 and a height of 99.
        assertEquals(2 * classHeight - 1, p.height);

        assertEquals("7", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        ViewGroup weekdays = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.table_column_layout)).getChildAt(0);
        ViewGroup classes = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.table_row_layout)).getChildAt(0);
        assertEquals(7, weekdays.getChildCount());
        assertEquals(10, classes.getChildCount());
        int today = AppSettings.getInstance().getTodayWeekIndex();
        // This mirrors the four 6-hour classes set above: at 14:30, hour 14 gives class 2. The
        // value is at most 3, so classes 4 to 9 must never be highlighted.
        int currentClass = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 6;
        for (int i = 0; i < 7; i++) {
            // inCurrentWeek and inCurrentClass are read by reflection; the two loops require
            // exactly one highlighted header and every other header off.
            assertEquals(i == today, ReflectionHelpers.getField(weekdays.getChildAt(i), "inCurrentWeek"));
        }
        for (int i = 0; i < 10; i++) {
            assertEquals(i == currentClass, ReflectionHelpers.getField(classes.getChildAt(i), "inCurrentClass"));
        }
    }

    @Test
    public void aFailedCourseQueryLeavesTheTableWithoutSpinner() throws Exception {
        AccountTestKit.freshModules();
        SQLiteDatabase db = new SyllabusOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Renaming the course table makes the course query fail on this database; the test then
        // checks only that the spinner ends up GONE.
        db.execSQL("ALTER TABLE course RENAME TO course_away");
        try {
            final CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
            Courses.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    View spinner = DialogPickers.find(activity.findViewById(R.id.progress_view), ProgressBar.class);
                    return spinner.getVisibility() == View.GONE;
                }
            });
        } finally {
            // This runs in finally, so the table gets its name back even when waitFor throws.
            db.execSQL("ALTER TABLE course_away RENAME TO course");
        }
    }

    @Test
    public void aCancelledGestureGivesItsVelocityTrackerBack() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        TableLayout table = (TableLayout) activity.findViewById(R.id.table_table);
        long t = SystemClock.uptimeMillis();
        table.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        // A DOWN followed by a CANCEL at the same point gives the table a gesture that ends
        // without an UP.
        table.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 200, 200, 0));
        // Another view now tracks a swipe of 100 px in 100 ms with the pool's tracker.
        VelocityTracker other = VelocityTracker.obtain();
        other.addMovement(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        other.addMovement(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 0, 0));
        // The table starts a new gesture while other is still in use; other's reading below stays
        // right only if this DOWN does not reach other's tracker.
        table.onTouchEvent(MotionEvent.obtain(t + 200, t + 200, MotionEvent.ACTION_DOWN, 200, 200, 0));
        other.computeCurrentVelocity(1000);
        // 100 px in 100 ms, computed in units of 1000 ms, is 1000 px per second; the 100 px/s
        // tolerance allows for the tracker's estimate.
        assertEquals(1000f, other.getXVelocity(), 100f);
    }
}
