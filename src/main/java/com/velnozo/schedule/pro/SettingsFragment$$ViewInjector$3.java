/*
 * Forwards a tap on the notify settings row to SettingsFragment.onNotifySettingClick. The
 * debouncing base class drops rapid repeat taps, so one burst of taps opens one screen.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final SettingsFragment$$ViewInjector viewInjector;
  final SettingsFragment fragment;

  SettingsFragment$$ViewInjector$3(SettingsFragment$$ViewInjector injector, SettingsFragment fragment) {
    this.viewInjector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onNotifySettingClick();
  }
}
