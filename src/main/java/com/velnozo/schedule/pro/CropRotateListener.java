/*
 * Rotate button handler for the avatar cropper. It acts only on the crop view it was given, with
 * the library's ROTATE_90D value, and nothing is uploaded or saved here.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Rotate button handler. Each click turns the crop image by another 90 degrees.
 */
class CropRotateListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;
    final CropImageView view;

    CropRotateListener(UpdateUserInfoActivity activity, CropImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.a(com.isseiaoki.simplecropview.b_2.ROTATE_90D);
    }
}
