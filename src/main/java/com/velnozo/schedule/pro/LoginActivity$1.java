package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;

import com.velnozo.schedule.business.syllabus.CourseModule;

/**
 * Login success handler. The Boolean result is ignored.
 */
class LoginActivity$1 implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginActivity$1(LoginActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * If CourseModule isn't ready, the user picks loading with a reset (LoginActivity$1$2) or
     * without one (LoginActivity$1$1). Otherwise it loads at once.
     */
    public void onLoggedIn(Boolean result)
    {
        dialog.dismiss();
        if(!CourseModule.getInstance().isEmpty())
        {
            (new AlertDialog.Builder(activity)).setMessage(activity.getResources().getString(0x7f07007d)).setPositiveButton(activity.getResources().getString(0x7f070032), new LoginActivity$1$2(this)).setNegativeButton(activity.getResources().getString(0x7f07002d), new LoginActivity$1$1(this)).show();
            return;
        } else
        {
            activity.loadSyllabus();
            return;
        }
    }

    @Override
    public void call(Object value)
    {
        onLoggedIn((Boolean)value);
    }

    final LoginActivity activity;
    final ProgressDialog dialog;

}
