/*
 * Error half of the login subscription in LoginActivity. Nothing is started or finished, so the
 * user stays on the login screen.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

class LoginErrorAction implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginErrorAction(LoginActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Login failure handler. It dismisses the non-cancelable dialog, then shows the message; a
     * null message prints as "null".
     */
    public void onLoginFailed(Throwable throwable)
    {
        dialog.dismiss();
        Toast.makeText(activity, "Login Fail\uFF1A" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object value)
    {
        // The cast expects only errors to arrive here.
        onLoginFailed((Throwable)value);
    }

    final LoginActivity activity;
    /**
     * The dialog shown during login. It is closed before the toast.
     */
    final ProgressDialog dialog;

}
