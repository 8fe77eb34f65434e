package com.velnozo.schedule.pro;

import android.view.View;

/**
 * Listener set on the crop reset button by onPickedSuccessfully.
 */
class UpdateUserInfoActivity$5 implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$5(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
