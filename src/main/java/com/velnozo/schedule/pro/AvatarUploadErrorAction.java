/*
 * Error half of the avatar upload subscription that CropCutListener makes. It reaches the activity
 * through that listener's field.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Error callback for the avatar upload. It dismisses the dialog and shows a long toast.
 * headIconPath keeps its previous value, so a later save is unaffected.
 */
class AvatarUploadErrorAction implements rx.functions.Action1 {
    final CropCutListener outer;
    final ProgressDialog dialog;

    AvatarUploadErrorAction(CropCutListener outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    public void call(Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.settings_update_link_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * The raw Action1 delivers an Object, and the cast expects a Throwable from the error channel;
     * any other type would throw ClassCastException.
     */
    @Override
    public void call(Object o) {
        call((Throwable) o);
    }
}
