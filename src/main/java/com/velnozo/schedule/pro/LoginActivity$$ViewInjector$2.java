/*
 * Forwards a click on the login button view to LoginActivity.onLoginClick, after ButterKnife's
 * debouncing has dropped rapid repeat taps.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  LoginActivity$$ViewInjector$2(LoginActivity$$ViewInjector viewinjector, LoginActivity loginactivity) {
    super();
    viewInjector = viewinjector;
    activity = loginactivity;
  }

  @Override
  public void doClick(View view) {
    activity.onLoginClick();
  }

  // field from the outer class
  final LoginActivity$$ViewInjector viewInjector;

  /**
   * Target activity, held for the lifetime of this listener.
   */
  final LoginActivity activity;

}
