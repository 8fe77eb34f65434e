package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
  final UserInfoActivity$$ViewInjector injector;
  final UserInfoActivity activity;

  UserInfoActivity$$ViewInjector$1(UserInfoActivity$$ViewInjector injector, UserInfoActivity activity)
  {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The base class ignores clicks in quick succession; each accepted click calls onLogoutClick.
   */
  @Override
  public void doClick(View view)
  {
    this.activity.onLogoutClick();
  }
}
