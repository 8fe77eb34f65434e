/*
 * Error half of the syllabus sync that LoginActivity starts after login. Nothing is started or
 * finished, so the user stays on the login screen with the error shown.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

class CourseSyncErrorAction implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    CourseSyncErrorAction(LoginActivity loginactivity, ProgressDialog progressdialog)
    {
        activity = loginactivity;
        dialog2 = progressdialog;
    }

    /**
     * Sync failure handler. It prints the stack trace, dismisses the non-cancelable dialog and
     * shows "Error" plus the message, or "null" when there is none.
     */
    public void onSyncFailed(Throwable throwable)
    {
        throwable.printStackTrace();
        dialog2.dismiss();
        Toast.makeText(activity, (new StringBuilder()).append("Error\uFF1A").append(throwable.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object obj)
    {
        // The cast expects only errors to arrive here.
        onSyncFailed((Throwable)obj);
    }

    final LoginActivity activity;
    /**
     * The dialog shown during the sync. It is closed here before the toast.
     */
    final ProgressDialog dialog2;

}
