/*
 * Checks that ClassTimeSettingsActivity shows the stored counts and times, changes them through
 * its dialog pickers, and that the timetable already open redraws its rows to match. OK stores a
 * picked value, cancel stores nothing, and the row count is always morning plus afternoon plus
 * night classes.
 */
package com.velnozo.schedule.pro;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.velnozo.schedule.business.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velnozo.schedule.pro.DialogPickers.cancel;
import static com.velnozo.schedule.pro.DialogPickers.ok;
import static com.velnozo.schedule.pro.DialogPickers.open;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassTimeSettingsActivityTest {

    /**
     * This is the same singleton the screens read, so values set here before building an activity
     * are the ones it shows.
     */
    private final AppSettings settings = AppSettings.getInstance();

    private static int rows(CourseActivity course) {
        return ((ViewGroup) ((ViewGroup) course.findViewById(R.id.table_row_layout)).getChildAt(0)).getChildCount();
    }

    private static String label(ClassTimeSettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void changedCountsAndTimesAreStoredAndTheTableFollows() {
        settings.setMorningClassTimes(4);
        settings.setAfternoonClassTimes(4);
        settings.setNightClassTimes(2);
        settings.setNightStartTime("19:00");
        settings.setNightEndTime("21:00");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // 4 morning + 4 afternoon + 2 night classes give 10 rows.
        assertEquals(10, rows(course));

        ClassTimeSettingsActivity screen = Robolectric.buildActivity(ClassTimeSettingsActivity.class).setup().get();
        assertEquals("4", label(screen, R.id.MorningTimes));
        assertEquals("21:00", label(screen, R.id.NightEnd));

        NumberPicker count = open(screen.findViewById(R.id.MorningTimes), NumberPicker.class);
        assertEquals(4, count.getValue());
        // The picker starts at the stored count of 4 and allows up to 8.
        assertEquals(8, count.getMaxValue());
        count.setValue(2);
        ok();
        open(screen.findViewById(R.id.NightTimes), NumberPicker.class).setValue(3);
        ok();
        TimePicker time = open(screen.findViewById(R.id.NightEnd), TimePicker.class);
        assertEquals(21, (int) time.getCurrentHour());
        time.setCurrentHour(22);
        time.setCurrentMinute(5);
        ok();
        // a picker closed without OK changes nothing
        open(screen.findViewById(R.id.NightStart), TimePicker.class).setCurrentHour(6);
        cancel();

        assertEquals(2, settings.getMorningClassTimes());
        assertEquals(3, settings.getNightClassTimes());
        assertEquals("22:05", settings.getNightEndTime());
        assertEquals("19:00", settings.getNightStartTime());
        assertEquals("2", label(screen, R.id.MorningTimes));
        assertEquals("3", label(screen, R.id.NightTimes));
        assertEquals("22:05", label(screen, R.id.NightEnd));
        assertEquals("19:00", label(screen, R.id.NightStart));
        // 2 morning + 4 afternoon + 3 night give 9 rows, and the timetable built before the
        // changes has redrawn without being rebuilt.
        assertEquals(9, rows(course));

        // No classes at all: the table still opens, with its weekdays and no rows.
        for (int id : new int[]{R.id.MorningTimes, R.id.AfternoonTimes, R.id.NightTimes}) {
            // All three counts set to 0 give a table with no rows, while the weekday header still
            // has its 7 columns.
            open(screen.findViewById(id), NumberPicker.class).setValue(0);
            ok();
        }
        assertEquals(0, rows(course));
        CourseActivity again = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertEquals(0, rows(again));
        assertEquals(7, ((ViewGroup) ((ViewGroup) again.findViewById(R.id.table_column_layout)).getChildAt(0)).getChildCount());
    }
}
