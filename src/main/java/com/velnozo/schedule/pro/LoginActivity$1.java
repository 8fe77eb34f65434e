package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.support.v7.a.v;

import com.velnozo.schedule.business.syllabus.CourseModule;

/**
 * Login success handler. The Boolean result is ignored.
 */
class LoginActivity$1 implements rx.c.b_2
{

    /**
     * @desc 初始化
     */
    LoginActivity$1(LoginActivity loginactivity, ProgressDialog progressdialog)
    {
        activity = loginactivity;
        dialog = progressdialog;
    }

    /**
     * If CourseModule isn't ready, the user picks loading with a reset (LoginActivity$1$2) or
     * without one (LoginActivity$1$1). Otherwise it loads at once.
     */
    public void onSyncFinished(Boolean boolean1)
    {
        dialog.dismiss();
        if(!CourseModule.getInstance().isReady())
        {
            (new v(activity)).b(activity.getResources().getString(0x7f07007d)).a(activity.getResources().getString(0x7f070032), new LoginActivity$1$2(this)).b(activity.getResources().getString(0x7f07002d), new LoginActivity$1$1(this)).c();
            return;
        } else
        {
            activity.loadSyllabus();
            return;
        }
    }

    @Override
    public void call(Object obj)
    {
        onSyncFinished((Boolean)obj);
    }

    final LoginActivity activity;
    final ProgressDialog dialog;

}
