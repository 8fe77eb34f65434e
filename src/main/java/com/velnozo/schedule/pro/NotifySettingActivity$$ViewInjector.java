/*
 * Binds NotifySettingActivity's checkbox, time text and time layout to views looked up by id in
 * the source. reset clears all three references.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class NotifySettingActivity$$ViewInjector<T extends NotifySettingActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted description if the view is missing. castView casts it to
    // the field's type.
    target.notifySwitch = finder.castView((View) finder.findRequiredView(source, 2131558535, "field 'notifySwitch'"), 2131558535, "field 'notifySwitch'");
    target.notifyTimeBefore = finder.castView((View) finder.findRequiredView(source, 2131558537, "field 'notifyTimeBefore'"), 2131558537, "field 'notifyTimeBefore'");
    target.notifyTimeLayout = finder.castView((View) finder.findRequiredView(source, 2131558536, "field 'notifyTimeLayout'"), 2131558536, "field 'notifyTimeLayout'");
  }

  @Override public void reset(T target) {
    target.notifySwitch = null;
    target.notifyTimeBefore = null;
    target.notifyTimeLayout = null;
  }
}
