/*
 * Binds GridFragment's single grid field to its view on inject and sets it back to null on reset.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class GridFragment$$ViewInjector<T extends com.velnozo.schedule.pro.GridFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558658, "field 'gridview'");
    target.gridview = finder.castView(view, 2131558658, "field 'gridview'");
  }

  @Override public void reset(T target) {
    target.gridview = null;
  }
}
