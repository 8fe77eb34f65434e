/*
 * Forwards a tap on the reset button to ResetPasswordActivity.onResetClick. The debouncing base
 * class drops rapid repeat taps, so a double tap does not send two reset requests.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewInjector viewInjector;
  final ResetPasswordActivity activity;

  ResetPasswordActivity$$ViewInjector$1(ResetPasswordActivity$$ViewInjector injector, ResetPasswordActivity activity) {
    this.viewInjector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onResetClick();
  }
}
