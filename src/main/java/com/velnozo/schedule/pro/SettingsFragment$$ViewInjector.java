/*
 * Wires SettingsFragment's three rows: each required view found in source gets a debounced
 * listener that calls the matching click method. A missing id fails at inject time. No view is
 * stored on the fragment, so reset has nothing to clear.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T fragment, Object source) {
    ((View)finder.findRequiredView(source, 2131558655, "method \'onCourseSettingClick\'")).setOnClickListener(new SettingsFragment$$ViewInjector$1(this, fragment));
    ((View)finder.findRequiredView(source, 2131558656, "method \'onStyleSettingClick\'")).setOnClickListener(new SettingsFragment$$ViewInjector$2(this, fragment));
    ((View)finder.findRequiredView(source, 2131558654, "method \'onNotifySettingClick\'")).setOnClickListener(new SettingsFragment$$ViewInjector$3(this, fragment));
  }

  @Override
  public void reset(T fragment) {
  }
}
