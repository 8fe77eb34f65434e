package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

class LoginActivity$2 implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginActivity$2(LoginActivity loginactivity, ProgressDialog progressdialog)
    {
        activity = loginactivity;
        dialog = progressdialog;
    }

    /**
     * Login failure handler. It dismisses the non-cancelable dialog, then shows the message; a
     * null message prints as "null".
     */
    public void onLoginFailed(Throwable throwable)
    {
        dialog.dismiss();
        Toast.makeText(activity, (new StringBuilder()).append("Login Fail\uFF1A").append(throwable.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object obj)
    {
        onLoginFailed((Throwable)obj);
    }

    final LoginActivity activity;
    final ProgressDialog dialog;

}
