package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

class LoginActivity$4 implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginActivity$4(LoginActivity loginactivity, ProgressDialog progressdialog)
    {
        activity = loginactivity;
        dialog2 = progressdialog;
    }

    /**
     * Sync failure handler. It prints the stack trace, dismisses the non-cancelable dialog and
     * shows "Error" plus the message, or "null" when there is none.
     */
    public void onLoginError(Throwable throwable)
    {
        throwable.printStackTrace();
        dialog2.dismiss();
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Toast.makeText(activity, (new StringBuilder()).append("Error\uFF1A").append(throwable.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object obj)
    {
        onLoginError((Throwable)obj);
    }

    final LoginActivity activity;
    final ProgressDialog dialog2;

}
