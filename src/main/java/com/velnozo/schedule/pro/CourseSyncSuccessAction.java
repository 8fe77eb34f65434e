/*
 * Success half of the post-login syllabus sync. It closes the progress dialog and opens the course
 * screen as the root of a new task.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;

class CourseSyncSuccessAction implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    CourseSyncSuccessAction(LoginActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Sync success handler. The Boolean is ignored. The dialog is dismissed before CourseActivity
     * starts with both flags set on this intent.
     */
    public void onSyncFinished(Boolean result)
    {
        dialog.dismiss();
        Intent intent = new Intent(activity, CourseActivity.class);
        // CLEAR_TASK only works together with NEW_TASK. Together they drop the login and earlier
        // screens, so back from the course screen leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void call(Object value)
    {
        onSyncFinished((Boolean)value);
    }

    /**
     * The activity serves both as the intent's context and as the caller of startActivity.
     */
    final LoginActivity activity;
    final ProgressDialog dialog;

}
