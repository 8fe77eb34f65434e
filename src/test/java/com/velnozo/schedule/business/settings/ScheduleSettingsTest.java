/*
 * Robolectric tests for how AppSettings turns the morning, afternoon and night periods into class
 * rows, and how it counts weeks from a stored set time. periods writes all nine values on each
 * call, because every test shares the same AppSettings instance, so each result depends only on
 * what the test just stored.
 */
package com.velnozo.schedule.business.settings;

import net.grandcentrix.tray.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingsTest {

    private final AppSettings settings = AppSettings.getInstance();

    private void periods(String ms, String me, int mc, String as, String ae, int ac, String ns, String ne, int nc) {
        settings.setMorningStartTime(ms);
        settings.setMorningEndTime(me);
        settings.setMorningClassTimes(mc);
        settings.setAfternoonStartTime(as);
        settings.setAfternoonEndTime(ae);
        settings.setAfternoonClassTimes(ac);
        settings.setNightStartTime(ns);
        settings.setNightEndTime(ne);
        settings.setNightClassTimes(nc);
    }

    /** A period over the whole day in 24 classes makes the class index the hour, plus the classes before it. */
    private void assertClassIsHourPlus(int offset) {
        // The hour is read before and after the index, and the loop repeats if they differ. This
        // stops a run that crosses an hour boundary from comparing an index from one hour with the
        // other hour.
        int before, index;
        do {
            before = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            index = settings.getCurrentClassIndex();
        } while (before != Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        assertEquals(before + offset, index);
    }

    @Test
    public void currentClassIndexRunsAcrossThePeriods() {
        // 00:00 to 24:00 in 24 classes makes each class one hour long, so at 15:20 the expected
        // index is 15.
        periods("00:00", "24:00", 24, "14:00", "18:00", 4, "19:00", "21:00", 2);
        assertClassIsHourPlus(0);
        // A zero-length morning still counts its 4 classes, so the afternoon rows start at 4; at
        // 15:20 the expected index is 19.
        periods("00:00", "00:00", 4, "00:00", "24:00", 24, "19:00", "21:00", 2);
        assertClassIsHourPlus(4);
        periods("00:00", "00:00", 4, "00:00", "00:00", 3, "00:00", "24:00", 24);
        assertClassIsHourPlus(7);
        // a morning without classes passes the time on to the afternoon
        periods("00:00", "24:00", 0, "00:00", "24:00", 24, "19:00", "21:00", 2);
        assertClassIsHourPlus(0);

        // Periods past 24:00 never start today. The expected values mark the gaps: -2 after the
        // morning, -3 after the afternoon, and -1 before the first period or after the last.
        periods("00:00", "00:00", 4, "24:00", "25:00", 4, "26:00", "27:00", 2);
        assertEquals(-2, settings.getCurrentClassIndex());
        periods("00:00", "00:00", 4, "00:00", "00:00", 4, "24:00", "25:00", 2);
        assertEquals(-3, settings.getCurrentClassIndex());
        periods("24:00", "25:00", 4, "26:00", "27:00", 4, "28:00", "29:00", 2);
        assertEquals(-1, settings.getCurrentClassIndex());
        periods("00:00", "00:00", 4, "00:00", "00:00", 4, "00:00", "00:00", 2);
        assertEquals(-1, settings.getCurrentClassIndex());
    }

    @Test
    public void classTimeRangeSplitsEachPeriodEvenly() {
        periods("08:00", "12:00", 4, "14:00", "18:00", 4, "19:00", "21:00", 2);
        // Each period's length is split by its class count. 240 minutes over 4 gives 60, so class
        // 3 runs 11:00 to 12:00 and class 4 opens the afternoon.
        assertArrayEquals(new String[]{"08:00", "09:00"}, settings.getClassTimeRange(0));
        assertArrayEquals(new String[]{"11:00", "12:00"}, settings.getClassTimeRange(3));
        assertArrayEquals(new String[]{"14:00", "15:00"}, settings.getClassTimeRange(4));
        // Night has 120 minutes over 2 classes, which are rows 8 and 9, so row 10 is past the end
        // and null.
        assertArrayEquals(new String[]{"20:00", "21:00"}, settings.getClassTimeRange(9));
        assertNull(settings.getClassTimeRange(10));
        assertEquals(10, settings.getTotalClassTimes());

        // the picker's unpadded "9:5" is read as 09:05; a morning without classes is skipped
        periods("9:5", "11:35", 2, "13:30", "16:30", 3, "19:00", "21:00", 0);
        // 9:05 to 11:35 is 150 minutes over 2 classes, 75 each, so class 1 starts at 10:20.
        assertArrayEquals(new String[]{"10:20", "11:35"}, settings.getClassTimeRange(1));
        assertArrayEquals(new String[]{"15:30", "16:30"}, settings.getClassTimeRange(4));
        assertNull(settings.getClassTimeRange(5));
        periods("08:00", "12:00", 0, "13:30", "16:30", 3, "19:00", "21:00", 2);
        assertArrayEquals(new String[]{"13:30", "14:30"}, settings.getClassTimeRange(0));
        assertArrayEquals(new String[]{"20:00", "21:00"}, settings.getClassTimeRange(4));
    }

    @Test
    public void weekIndexAdvancesOnEachMonday() {
        settings.setCurrentWeekIndex(3);
        assertEquals(3, settings.getCurrentWeekIndex());

        c_2 store = new c_2(RuntimeEnvironment.getApplication());
        // The stored set time is expected to be a Monday at hour 0, not the moment of the call.
        long monday = store.b("currentWeekIndexSetTime", 0L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monday);
        assertEquals(Calendar.MONDAY, calendar.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));

        long week = 7L * 24 * 60 * 60 * 1000;
        // Moving the set time 5 weeks back adds 5 to the index (3 to 8); a week forward takes 1
        // off (3 to 2).
        store.a("currentWeekIndexSetTime", monday - 5 * week);
        assertEquals(8, settings.getCurrentWeekIndex());
        store.a("currentWeekIndexSetTime", monday + week);
        assertEquals(2, settings.getCurrentWeekIndex());

        // Across a spring-forward the span is an hour short of whole weeks: still counted whole.
        // One of the two zones keeps summer time now; week 1 goes on a Monday before it began.
        TimeZone original = TimeZone.getDefault();
        TimeZone zone = TimeZone.getTimeZone("Australia/Sydney");
        if (!zone.inDaylightTime(new Date())) {
            zone = TimeZone.getTimeZone("Europe/Berlin");
        }
        TimeZone.setDefault(zone);
        try {
            settings.setCurrentWeekIndex(1);
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(store.b("currentWeekIndexSetTime", 0L));
            int weeks = 0;
            // Each step goes back one calendar week at the same local time of day. It stops at the
            // first date outside summer time, and weeks counts the steps.
            while (zone.inDaylightTime(calendar.getTime())) {
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                weeks++;
            }
            store.a("currentWeekIndexSetTime", calendar.getTimeInMillis());
            assertEquals(1 + weeks, settings.getCurrentWeekIndex());
        } finally {
            TimeZone.setDefault(original);
        }
    }
}
