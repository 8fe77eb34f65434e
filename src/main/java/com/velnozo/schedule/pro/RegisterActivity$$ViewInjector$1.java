/*
 * Forwards a tap on the register button to RegisterActivity.onRegisterClick. The debouncing base
 * class drops rapid repeat taps, so a double tap does not send two registrations.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector viewInjector;
  final RegisterActivity activity;

  RegisterActivity$$ViewInjector$1(RegisterActivity$$ViewInjector injector, RegisterActivity activity) {
    this.viewInjector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onRegisterClick();
  }
}
