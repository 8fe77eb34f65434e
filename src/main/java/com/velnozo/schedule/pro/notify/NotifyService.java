/*
 * onBind returns null, so the service cannot be bound and runs only as a started service. The
 * receiver is created and registered in onCreate and unregistered in onDestroy. This pairs the two
 * calls, so no registration outlives the service.
 */
package com.velnozo.schedule.pro.notify;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps a CourseReminderReceiver registered for the minute tick, so it checks for a reminder once
 * a minute while the service runs.
 */
public class NotifyService extends Service {
    private CourseReminderReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK is only delivered to receivers registered in code.
        receiver = new CourseReminderReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
