/*
 * Seeds courses on today's and tomorrow's weekday. It checks that the today screen lists only
 * today's courses that run this week, with start times and slot ranges, and dims the ones that
 * have ended. The class times are set so the slots are fixed minutes after midnight, which makes
 * the expected times exact. The second half keeps only tomorrow's course and waits for the empty
 * view. setUp clears the courses before each test.
 */
package com.velnozo.schedule.pro;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TodayActivityTest {

    @Before
    public void setUp() {
        Courses.clear();
    }

    @Test
    public void todayListsTodaysCoursesWithStartTimesAndDimsFinishedOnes() throws Exception {
        // Classes 1-4 last a minute each from midnight; the night's last class ends at 24:00.
        AppSettings.getInstance().setMorningStartTime("00:00");
        AppSettings.getInstance().setMorningEndTime("00:04");
        AppSettings.getInstance().setNightStartTime("23:58");
        AppSettings.getInstance().setNightEndTime("24:00");
        int today = AppSettings.getInstance().getTodayWeekIndex();
        // Wraps to 0 after weekday 6, so tomorrow stays in the range 0 to 6.
        int tomorrow = (today + 1) % 7;
        Courses.add("Maths", "Ada", "R101", 0xFFFF0000, today, 0, 2, "single");   // ends 00:02
        Courses.add("Physics", "Max", "R202", 0xFF00FF00, today, 3, 10, "all");   // ends 24:00
        Courses.add("Chemistry", "Marie", "R303", 0xFF0000FF, today, 2, 3, "double"); // not this week
        Courses.add("Art", "Leo", "R404", 0xFFFFFF00, tomorrow, 0, 1, "all");

        TodayActivity activity = Robolectric.buildActivity(TodayActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_view);
        // Exactly two rows, Maths and Physics, must appear. Chemistry's "double" week and Art's
        // other day keep them out.
        waitForRows(list, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        Calendar now = Calendar.getInstance();
        // Maths ends at 00:02, so it counts as over once the minutes since midnight exceed 2. At
        // 00:02 the value is 2 and Maths stays at full alpha; at 08:30 it is 510 and 0.5 is
        // expected.
        boolean mathsOver = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > 2;
        View maths = list.getChildAt(0), physics = list.getChildAt(1);
        assertEquals("Maths", text(maths, R.id.course_name));
        // Slot 0 starts at the morning start time, 00:00. The range is shown one-based, so slots 0
        // to 2 read "1 - 2".
        assertEquals("00:00", text(maths, R.id.from_time));
        assertEquals("1 - 2", text(maths, R.id.time));
        assertEquals(mathsOver ? 0.5f : 1f, maths.getAlpha(), 0f);
        assertEquals("Physics", text(physics, R.id.course_name));
        // Physics starts at slot 3, the fourth one-minute class, which is 00:03.
        assertEquals("00:03", text(physics, R.id.from_time));
        assertEquals("R202", text(physics, R.id.place));
        // Physics ends at 24:00, so it is never over and keeps full alpha.
        assertEquals(1f, physics.getAlpha(), 0f);

        // None today: the empty view.
        CourseModule.getInstance().reset();
        Courses.add("Art", "Leo", "R404", 0xFFFFFF00, tomorrow, 0, 1, "all");
        final TodayActivity none = Robolectric.buildActivity(TodayActivity.class).setup().get();
        // Loading finishes after setup, so the test polls until the empty view turns visible.
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return none.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycle_view)).getChildCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the laid-out row count equals rows exactly; more rows keep the wait going.
     */
    private static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == rows;
            }
        });
    }
}
