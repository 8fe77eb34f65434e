/*
 * Relays a click on the view bound to mNightTimes to the fragment's onNightClassTimesClick, which
 * opens a 0 to 8 count dialog.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassTimeSettingsActivityFragment$$ViewInjector$9 extends DebouncingOnClickListener {
  final ClassTimeSettingsActivityFragment$$ViewInjector injector;
  final ClassTimeSettingsActivityFragment fragment;

  ClassTimeSettingsActivityFragment$$ViewInjector$9(ClassTimeSettingsActivityFragment$$ViewInjector injector, ClassTimeSettingsActivityFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }
  @Override
  public void doClick(View view)
  {
    // Reached through the debouncing base class's onClick; the clicked view itself is never
    // consulted here.
    this.fragment.onNightClassTimesClick();
  }
}
