/*
 * Forwards taps on the header icon view to the activity's onHeaderClick; the debouncing base class
 * calls doClick, so a quick burst of taps runs the handler once.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateUserInfoActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final UpdateUserInfoActivity$$ViewInjector injector;
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$$ViewInjector$1(UpdateUserInfoActivity$$ViewInjector injector,
            UpdateUserInfoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onHeaderClick();
    }
}
