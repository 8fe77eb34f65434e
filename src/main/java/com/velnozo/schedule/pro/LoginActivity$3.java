package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;

class LoginActivity$3 implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginActivity$3(LoginActivity loginactivity, ProgressDialog progressdialog)
    {
        activity = loginactivity;
        dialog2 = progressdialog;
    }

    /**
     * Sync success handler. The Boolean is ignored. The dialog is dismissed before CourseActivity
     * starts with both flags set on this intent.
     */
    public void onLoginSucceeded(Boolean boolean1)
    {
        dialog2.dismiss();
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void call(Object obj)
    {
        onLoginSucceeded((Boolean)obj);
    }

    final LoginActivity activity;
    final ProgressDialog dialog2;

}
