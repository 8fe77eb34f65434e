package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;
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
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.addFlags(32768);
        intent.addFlags(0x10000000);
        Toast.makeText(activity, (new StringBuilder()).append("Error\uFF1A").append(throwable.getMessage()).toString(), 1).show();
    }

    @Override
    public void call(Object obj)
    {
        onSyncFailed((Throwable)obj);
    }

    final LoginActivity activity;
    final ProgressDialog dialog2;

}
