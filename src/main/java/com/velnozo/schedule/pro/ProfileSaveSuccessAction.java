/*
 * As an Action1, call unboxes into onSuccess, which ignores the result's value, so false leaves
 * the screen just as true does. onBackPressed runs on the activity, so that activity's own back
 * handling decides where the user lands.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;

/**
 * Success callback for the profile save. It dismisses the progress dialog first, then leaves the
 * screen as if back was pressed.
 */
class ProfileSaveSuccessAction implements rx.functions.Action1
{
    final UpdateUserInfoActivity activity;
    final ProgressDialog dialog;

    ProfileSaveSuccessAction(UpdateUserInfoActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onSuccess(Boolean result)
    {
        dialog.dismiss();
        activity.onBackPressed();
    }

    @Override
    public void call(Object o)
    {
        // The cast assumes the save emits a Boolean.
        onSuccess((Boolean) o);
    }
}
