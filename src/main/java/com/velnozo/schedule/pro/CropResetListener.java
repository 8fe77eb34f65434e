/*
 * Hides the same layout_crop overlay that CropCutListener hides, but starts no dialog and no
 * upload.
 */
package com.velnozo.schedule.pro;

import android.view.View;

/**
 * Listener set on the crop reset button by onPickedSuccessfully. It hides the crop overlay
 * without uploading, so the avatar stays as it was.
 */
class CropResetListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    CropResetListener(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.layout_crop).setVisibility(View.INVISIBLE);
    }
}
