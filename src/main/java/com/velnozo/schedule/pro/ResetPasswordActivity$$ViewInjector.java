/*
 * Binds ResetPasswordActivity's email field from source, casting it to EditText, and attaches the
 * debounced reset listener. The lookup is required, so a missing id fails at inject time. reset
 * clears email.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ResetPasswordActivity$$ViewInjector<T extends ResetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source) {
    activity.email = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558544, "field \'email\'"), 2131558544, "field \'email\'");
    ((View)finder.findRequiredView(source, 2131558533, "method \'onResetClick\'")).setOnClickListener(new ResetPasswordActivity$$ViewInjector$1(this, activity));
  }

  @Override
  public void reset(T activity) {
    activity.email = null;
  }
}
