/*
 * Binds the eight view fields of a today-list row holder by id from the row's view, as run from
 * the holder's constructor; inject requires every id to be present, and reset nulls all eight.
 */
package com.velnozo.schedule.pro;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TodayFragment$ViewHolder$$ViewInjector<T extends  com.velnozo.schedule.pro.TodayFragment.ViewHolder > implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    // line and placeLayout are declared as plain View, so they take the found view without a cast,
    // while every other field goes through castView to its declared TextView or CircleImageView
    // type.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.place = finder.castView(finder.findRequiredView(source, R.id.place, "field 'place'"), R.id.place, "field 'place'");
    target.placeLayout = finder.findRequiredView(source, R.id.place_layout, "field 'placeLayout'");
    target.courseName = finder.castView(finder.findRequiredView(source, R.id.course_name, "field 'courseName'"), R.id.course_name, "field 'courseName'");
    target.fromTime = finder.castView(finder.findRequiredView(source, R.id.from_time, "field 'fromTime'"), R.id.from_time, "field 'fromTime'");
    target.courseBg = finder.castView(finder.findRequiredView(source, R.id.course_bg, "field 'courseBg'"), R.id.course_bg, "field 'courseBg'");
    target.bottomCircle = finder.castView(finder.findRequiredView(source, R.id.bottom_circle, "field 'bottomCircle'"), R.id.bottom_circle, "field 'bottomCircle'");
  }

  /**
   * Nulls each field set in inject one for one, so a field added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    target.line = null;
    target.time = null;
    target.place = null;
    target.placeLayout = null;
    target.courseName = null;
    target.fromTime = null;
    target.courseBg = null;
    target.bottomCircle = null;
  }
}
