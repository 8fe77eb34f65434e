/*
 * Looks up the required view with id text in the source and casts it into the target's text field;
 * reset sets that field back to null.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class ShowMessageActivity$$ViewInjector<T extends ShowMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void reset(T target) {
    target.text = null;
  }
}
