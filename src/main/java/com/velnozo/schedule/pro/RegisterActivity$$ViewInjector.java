/*
 * Binds RegisterActivity's three text fields from source, casting each to EditText, and makes the
 * register button call onRegisterClick through a debounced listener. Every lookup is required, so
 * a layout missing any of these ids fails at inject time rather than later with a null field.
 * reset clears all three fields so the activity stops holding its views.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source) {
    activity.username = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558530, "field \'username\'"), 2131558530, "field \'username\'");
    activity.password = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558531, "field \'password\'"), 2131558531, "field \'password\'");
    activity.rewritePassword = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558543, "field \'rewritePassword\'"), 2131558543, "field \'rewritePassword\'");
    ((View)finder.findRequiredView(source, 2131558534, "method \'onRegisterClick\'")).setOnClickListener(new RegisterActivity$$ViewInjector$1(this, activity));
  }

  @Override
  public void reset(T activity) {
    activity.username = null;
    activity.password = null;
    activity.rewritePassword = null;
  }
}
