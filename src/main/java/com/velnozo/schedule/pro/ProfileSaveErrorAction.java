/*
 * Wired as an Action1, call casts the emitted value to Throwable and hands it to onError. The
 * throwable is never read or logged, so every failure shows the same fixed resource string,
 * whatever its cause.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Error callback for the profile save. It dismisses the progress dialog and shows a long toast,
 * leaving the form open so the user can retry.
 */
class ProfileSaveErrorAction implements rx.functions.Action1
{
    final UpdateUserInfoActivity activity;
    final ProgressDialog dialog;

    ProfileSaveErrorAction(UpdateUserInfoActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onError(Throwable throwable)
    {
        dialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(2131165321), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object o)
    {
        onError((Throwable) o);
    }
}
