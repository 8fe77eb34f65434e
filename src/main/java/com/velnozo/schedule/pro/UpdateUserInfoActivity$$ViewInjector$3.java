/*
 * Forwards taps on the save view to the activity's onSaveClick; the debouncing base class calls
 * doClick, so a quick burst of taps starts one save.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateUserInfoActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final UpdateUserInfoActivity$$ViewInjector injector;
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$$ViewInjector$3(UpdateUserInfoActivity$$ViewInjector injector,
            UpdateUserInfoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSaveClick();
    }
}
