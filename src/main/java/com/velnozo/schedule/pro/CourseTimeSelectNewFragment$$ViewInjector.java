/*
 * Binds the fields and the confirm click of CourseTimeSelectNewFragment to views found under a
 * given source, and clears those fields again. inject fills seven day grids and the progress view
 * and hooks the confirm button, and reset undoes the field part.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CourseTimeSelectNewFragment$$ViewInjector<T extends com.velnozo.schedule.pro.CourseTimeSelectNewFragment> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call fails when its view is absent, and the text argument names the
   * field or method in that failure. Every field is fetched and then cast with the same id, so a
   * view of the wrong type fails at castView rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558641, "field 'mon'");
    target.mon = finder.castView(view, 2131558641, "field 'mon'");
    view = finder.findRequiredView(source, 2131558642, "field 'tue'");
    target.tue = finder.castView(view, 2131558642, "field 'tue'");
    view = finder.findRequiredView(source, 2131558643, "field 'wed'");
    target.wed = finder.castView(view, 2131558643, "field 'wed'");
    view = finder.findRequiredView(source, 2131558644, "field 'thu'");
    target.thu = finder.castView(view, 2131558644, "field 'thu'");
    view = finder.findRequiredView(source, 2131558645, "field 'fri'");
    target.fri = finder.castView(view, 2131558645, "field 'fri'");
    view = finder.findRequiredView(source, 2131558646, "field 'sat'");
    target.sat = finder.castView(view, 2131558646, "field 'sat'");
    view = finder.findRequiredView(source, 2131558647, "field 'sun'");
    target.sun = finder.castView(view, 2131558647, "field 'sun'");
    view = finder.findRequiredView(source, 2131558610, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, 2131558610, "field 'progressActivity'");
    // The confirm button is only looked up to receive the listener and is not kept in any field of
    // the target.
    view = finder.findRequiredView(source, 2131558640, "method 'onConfirmSlotsClick'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so onConfirmSlotsClick is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onConfirmSlotsClick();
      }
    });
  }

  /**
   * Only the fields are cleared, and the click listener stays on its view. The fragment calls this
   * from onDestroyView, so a load finishing after that sees progressActivity as null and stops.
   */
  @Override public void reset(T target) {
    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.progressActivity = null;
  }
}
