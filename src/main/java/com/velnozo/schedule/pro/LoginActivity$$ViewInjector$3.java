/*
 * Forwards a click on the register view to LoginActivity.onRegisterClick, with repeat clicks in
 * quick succession filtered by the debouncing superclass.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  LoginActivity$$ViewInjector$3(LoginActivity$$ViewInjector viewinjector, LoginActivity loginactivity) {
    super();
    viewInjector = viewinjector;
    activity = loginactivity;
  }

  @Override
  public void doClick(View view) {
    activity.onRegisterClick();
  }

  // field from the outer class
  final LoginActivity$$ViewInjector viewInjector;

  /**
   * Activity whose register handler each passed click calls.
   */
  final LoginActivity activity;

}
