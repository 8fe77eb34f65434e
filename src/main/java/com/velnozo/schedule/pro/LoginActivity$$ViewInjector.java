/*
 * Binds LoginActivity to its layout. inject looks up the username and password fields by id in the
 * given source and attaches three debounced click listeners that call the activity's
 * reset-password, login and register handlers. reset clears only the two field references and
 * leaves the click listeners on the views.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is not found, and castView
    // casts the view to the field's declared type.
    target.username = finder.castView((View) finder.findRequiredView(source, 2131558530, "field 'username'"), 2131558530, "field 'username'");
    target.password = finder.castView((View) finder.findRequiredView(source, 2131558531, "field 'password'"), 2131558531, "field 'password'");
    View view;
    // One local is reused for the three click targets, since only the listener needs to keep it.
    view = (View) finder.findRequiredView(source, 2131558533, "method 'onResetPasswordClick'");
    view.setOnClickListener(new LoginActivity$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, 2131558532, "method 'onLoginClick'");
    view.setOnClickListener(new LoginActivity$$ViewInjector$2(this, target));
    view = (View) finder.findRequiredView(source, 2131558534, "method 'onRegisterClick'");
    view.setOnClickListener(new LoginActivity$$ViewInjector$3(this, target));
  }

  @Override public void reset(T target) {
    target.username = null;
    target.password = null;
  }
}
