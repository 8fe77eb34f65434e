/*
 * Forwards taps on the age view to the activity's onAgeClick; the debouncing base class calls
 * doClick, so a quick burst of taps runs the handler once.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateUserInfoActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final UpdateUserInfoActivity$$ViewInjector injector;
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$$ViewInjector$2(UpdateUserInfoActivity$$ViewInjector injector,
            UpdateUserInfoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onAgeClick();
    }
}
