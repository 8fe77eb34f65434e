/*
 * Success half of the upload subscription made in CropCutListener, and it runs on the main thread
 * as that chain asks. It closes the progress dialog and keeps the returned path on the activity.
 * It then loads the image from UserModule's file URL into UploadedAvatarTarget, which is given
 * this action so it can reach the activity.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.velnozo.schedule.business.user.UserModule;

/**
 * Success callback for the avatar upload, which emits the stored path as a String.
 */
class AvatarUploadSuccessAction implements rx.functions.Action1 {
    final CropCutListener outer;
    final ProgressDialog dialog;

    AvatarUploadSuccessAction(CropCutListener outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    /**
     * Stores the returned path in headIconPath so the next save sends it. Then it loads the image
     * from that path's file URL into the header.
     */
    public void call(String s) {
        dialog.dismiss();
        outer.activity.headIconPath = s;
        Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.settings_title_update_link_success), Toast.LENGTH_LONG).show();
        GlideUrl imageUrl = UserModule.getInstance().getFileUrl(s);
        // The placeholder drawable shows in the target while the new image loads.
        Glide.with(outer.activity).load(imageUrl)
                .placeholder(R.drawable.placeholder_header)
                .into(new UploadedAvatarTarget(this));
    }

    /**
     * Bridges the raw Action1 to the typed method. A value that is not a String would throw
     * ClassCastException.
     */
    @Override
    public void call(Object o) {
        call((String) o);
    }
}
