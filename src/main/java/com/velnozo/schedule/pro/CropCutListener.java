/*
 * Cut button handler of the avatar cropper in UpdateUserInfoActivity. The upload works on a new
 * thread and delivers on the main thread to AvatarUploadSuccessAction or AvatarUploadErrorAction.
 * Both reach the activity through this listener's activity field.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.view.View;

import com.velnozo.schedule.business.user.UserModule;
import com.isseiaoki.simplecropview.CropImageView;

import rx.schedulers.Schedulers;

/**
 * Cut button handler. It hides the crop overlay, then uploads the cropped bitmap behind a progress
 * dialog that either callback dismisses.
 */
class CropCutListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;
    final CropImageView view;

    CropCutListener(UpdateUserInfoActivity activity, CropImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The overlay is hidden before the upload starts, and an invisible view gets no clicks, so
        // the cut cannot be pressed twice while waiting.
        activity.findViewById(R.id.layout_crop).setVisibility(View.INVISIBLE);

        // Only the two callbacks dismiss this dialog. observeOn puts them on the main thread that
        // the dialog and toasts need, while subscribeOn runs the upload on a new thread.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getResources().getString(2131165361));
        dialog.show();

        // The crop is read when the button is clicked, so any rotation applied beforehand is
        // included in the upload.
        UserModule.getInstance()
                .uploadAvatar(view.getCroppedBitmap())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new AvatarUploadSuccessAction(this, dialog),
                        new AvatarUploadErrorAction(this, dialog));
    }
}
