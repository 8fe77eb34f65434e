/*
 * Robolectric tests of the course reminder. The @Before method resets the course module and writes
 * courses and class times so that firstClassIn can place today's first class any number of minutes
 * from now. One test takes the app's own path: the NotifyService Intent it queued, a time-tick
 * broadcast, and a notification whose tap opens TodayActivity. The other test calls
 * CourseReminderReceiver.onReceive directly and steps through the conditions for reminding.
 * Notifications are read from Robolectric's shadow of the NotificationManager, and any RxJava
 * hooks a test sets are reset after it.
 */
package com.velnozo.schedule.pro.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.pro.Courses;
import com.velnozo.schedule.pro.TodayActivity;

import net.grandcentrix.tray.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseReminderReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = AppSettings.getInstance();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Today: Physics in class 2 and Maths in class 1; tomorrow: Art in class 0. Class 0 is at
     * midnight, class 1 starts firstStart minutes after now and class 2 an hour later.
     */
    @Before
    public void coursesAndTimes() {
        CourseModule.getInstance().reset();
        int today = settings.getTodayWeekIndex();
        // Physics is added before Maths although its class is later, so the reminder must pick the
        // earliest class rather than the first course added. Class 2 lies 60 minutes past class 1,
        // outside the 60-minute window used below.
        addCourse("Physics", today, 2);
        addCourse("Maths", today, 1);
        // (today + 1) % 7 keeps the weekday in 0 to 6, so 6 wraps to 0; Art is always tomorrow's
        // course and never today's.
        addCourse("Art", (today + 1) % 7, 0);
        settings.setMorningStartTime("00:00");
        settings.setMorningEndTime("00:10");
        settings.setMorningClassTimes(1);
        settings.setAfternoonClassTimes(2);
        // One morning, two afternoon and no night classes make classes 0, 1 and 2. firstClassIn
        // sets only the afternoon times, which carry classes 1 and 2.
        settings.setNightClassTimes(0);
        settings.setNotifyEnabled(true);
        settings.setNotifyTimeBefore(30);
        new c_2(app).a("todayNotify", "2000-01-01");
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static void addCourse(String name, int weekday, int slot) {
        Courses.add(name, null, null, 0, weekday, slot, slot + 1, "all");
    }

    private void firstClassIn(int minutes) {
        // This is minutes since midnight plus the offset: at 14:05 with 20 it gives 865, written
        // "14:25". The end, 120 minutes on, is "16:25", which the two afternoon classes split an
        // hour each.
        int start = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE) + minutes;
        settings.setAfternoonStartTime(String.format("%02d:%02d", start / 60, start % 60));
        start += 120;
        settings.setAfternoonEndTime(String.format("%02d:%02d", start / 60, start % 60));
    }

    private List<Notification> waitForNotifications() throws InterruptedException {
        // Polls up to 100 rounds of 20 ms, about two seconds, idling the main looper each round so
        // work posted there gets run. It returns the list even if it is still empty, leaving the
        // size assertion to fail.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void appRemindsOfTodaysFirstCourseAndOpensToday() throws Exception {
        firstClassIn(20);
        // The NotifyService Intent was queued before this test ran, since no test code starts the
        // service. The service is created and started with that Intent before the tick is
        // broadcast.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        List<Notification> notifications = waitForNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Timetable", shadowOf(notification).getContentTitle());
        // The text quotes the configured 30 minutes, not the 20 that firstClassIn(20) actually
        // leaves.
        assertEquals("30 minutes until your first class today.", shadowOf(notification).getContentText());

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(TodayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remindsOnlyWithinTheMinutesOncePerDayAndWhenOn() {
        // New-thread work now runs at once on the calling thread, so any notification is already
        // posted after onReceive and one idle of the main looper; resetHooks undoes this.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        CourseReminderReceiver receiver = new CourseReminderReceiver();
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);

        // 45 minutes ahead is outside the 30-minute window, so nothing is posted; once the window
        // is 60 minutes, the same class falls inside it.
        firstClassIn(45);
        receiver.onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        settings.setNotifyTimeBefore(60);
        receiver.onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTrue(settings.isTodayNotified());

        // cancelAll empties the shown list, so the next empty check tests the once-per-day rule
        // rather than the earlier notification.
        manager.cancelAll();
        firstClassIn(20);
        receiver.onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertTrue("already reminded today", shadowOf(manager).getAllNotifications().isEmpty());

        new c_2(app).a("todayNotify", "2000-01-01");
        settings.setNotifyEnabled(false);
        receiver.onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertTrue("switched off", shadowOf(manager).getAllNotifications().isEmpty());

        settings.setNotifyEnabled(true);
        // An offset of 0 puts class 1 at the current minute, which is not ahead of now, so no
        // reminder is posted and the day stays unreminded.
        firstClassIn(0);
        receiver.onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertTrue("class already started", shadowOf(manager).getAllNotifications().isEmpty());
        assertFalse(settings.isTodayNotified());
    }
}
