/*
 * Binds TodayFragment's empty-state label and list fields by id from a view tree, failing if
 * either view is missing; reset nulls both so no stale views stay referenced.
 */
package com.velnozo.schedule.pro;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TodayFragment$$ViewInjector<T extends  com.velnozo.schedule.pro.TodayFragment > implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.empty = null;
    target.recyclerView = null;
  }
}
