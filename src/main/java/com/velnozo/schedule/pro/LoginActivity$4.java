package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

class LoginActivity$4 implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginActivity$4(LoginActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Sync failure handler. It prints the stack trace, dismisses the non-cancelable dialog and
     * shows "Error" plus the message, or "null" when there is none.
     */
    public void onSyncFailed(Throwable throwable)
    {
        throwable.printStackTrace();
        dialog.dismiss();
        Toast.makeText(activity, "Error\uFF1A" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object value)
    {
        onSyncFailed((Throwable)value);
    }

    final LoginActivity activity;
    final ProgressDialog dialog;

}
