/*
 * Forwards a click on the view it is attached to by LoginActivity$$ViewInjector to
 * LoginActivity.onResetPasswordClick, after ButterKnife's debouncing has filtered rapid repeat
 * clicks.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  LoginActivity$$ViewInjector$1(LoginActivity$$ViewInjector viewinjector, LoginActivity loginactivity) {
    super();
    viewInjector = viewinjector;
    activity = loginactivity;
  }

  @Override
  public void doClick(View view) {
    activity.onResetPasswordClick();
  }

  // field from the outer class
  final LoginActivity$$ViewInjector viewInjector;

  /**
   * The activity whose handler runs for each click that gets through.
   */
  final LoginActivity activity;

}
