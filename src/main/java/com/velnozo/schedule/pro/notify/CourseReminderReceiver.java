/*
 * When a broadcast arrives and reminders are on, loads today's courses on a new thread. If the
 * first course starts within the configured lead time and no reminder has been shown today, it
 * posts a notification that opens TodayActivity. AppSettings supplies the on switch, class start
 * times, the lead minutes and a once-per-day flag, which onReceive reads and then sets.
 */
package com.velnozo.schedule.pro.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.pro.R;
import com.velnozo.schedule.pro.TodayActivity;

import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseReminderReceiver extends BroadcastReceiver {

    /**
     * Builds an auto-cancelling notification whose tap opens TodayActivity through a back stack
     * from TaskStackBuilder.
     */
    public void showNotification(Context context, String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);

        Intent intent = new Intent(context, TodayActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and refresh one
        // PendingIntent.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notificationが発行される度に、ID「1」の通知をアップデートする
        notificationManager.notify(1, builder.build());
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // With reminders off in settings, the receiver does nothing.
        boolean open = AppSettings.getInstance().isNotifyEnabled();
        if (open)
            CourseModule.getInstance().getTodayCourses()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<List<PgCourse>>() {
                        @Override
                        public void call(List<PgCourse> pgCourses) {
                            if(pgCourses==null || pgCourses.isEmpty())
                                return;
                            // Only the first course in the list is checked.
                            PgCourse course = pgCourses.get(0);
                            String startTime = AppSettings.getInstance().getClassTimeRange(course.getFromClass())[0];
                            String[] time = startTime.split(":");
                            // Start time in minutes since midnight, e.g. "08:30" gives 8*60+30 =
                            // 510.
                            int startMinute = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
                            int currentMinute = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
                            // Fires only while the class is still ahead and within the lead time:
                            // start 510, now 495 and a lead of 20 give a gap of 15, which
                            // qualifies; a gap of 0 or less, or over 20, does not.
                            if (startMinute - currentMinute > 0 && startMinute - currentMinute <= AppSettings.getInstance().getNotifyTimeBefore()
                                    && !AppSettings.getInstance().isTodayNotified()) {
                                // The flag is set before posting, so later broadcasts on the same
                                // day skip the reminder.
                                AppSettings.getInstance().setTodayNotified();
                                String title = context.getResources().getString(R.string.app_name);
                                // The text is the lead time in minutes followed by a resource
                                // string.
                                String content = AppSettings.getInstance().getNotifyTimeBefore() + context.getResources().getString(R.string.toast_reminder_end);
                                showNotification(context, title, content);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors from loading courses are only printed.
                            throwable.printStackTrace();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {

                        }
                    });
    }
}
