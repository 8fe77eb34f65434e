/*
 * Sets up process-wide services when the application starts: Timber logging, the course, settings
 * and user modules, and the notification service.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.pro.notify.NotifyService;

public class MyApplication extends android.support.multidex.MultiDexApplication
{

    public MyApplication()
    {
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        com.b.a.c_2.a(this).b("1234567890").a("203.0.113.1").a(9000).a();
        // The debug tree is planted unconditionally, so Timber output is logged in every build.
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        com.a.a_2.a(this);
        // All three module init calls run before startService, so they are done by the time the
        // service is requested.
        CourseModule.init(this);
        AppSettings.init(this);
        UserModule.init(this);
        startService(new Intent(this, NotifyService.class));
    }
}
