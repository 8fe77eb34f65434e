/*
 * Binds the three password inputs of UpdatePasswordActivity and wires the submit button to
 * updatePwd through a debouncing listener that drops clicks following too closely on an earlier
 * one.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class UpdatePasswordActivity$$ViewInjector<T extends  com.velnozo.schedule.pro.UpdatePasswordActivity > implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.originPwd = finder.castView(finder.findRequiredView(source, R.id.origin_pwd, "field 'originPwd'"), R.id.origin_pwd, "field 'originPwd'");
    target.newPwd = finder.castView(finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'"), R.id.new_pwd, "field 'newPwd'");
    target.repeatPwd = finder.castView(finder.findRequiredView(source, R.id.repeat_pwd, "field 'repeatPwd'"), R.id.repeat_pwd, "field 'repeatPwd'");
    ((View) finder.findRequiredView(source, R.id.submit, "method 'updatePwd'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.updatePwd();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener set on submit stays attached.
   */
  @Override public void reset(T target) {
    target.originPwd = null;
    target.newPwd = null;
    target.repeatPwd = null;
  }
}
