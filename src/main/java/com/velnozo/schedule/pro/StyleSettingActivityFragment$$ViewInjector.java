/*
 * Binds the fragment's mRecycler field to the required view with id style_list, cast to the
 * field's type; reset sets the field back to null.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class StyleSettingActivityFragment$$ViewInjector<T extends StyleSettingActivityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.style_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.style_list, "field 'mRecycler'");
  }

  @Override public void reset(T target) {
    target.mRecycler = null;
  }
}
