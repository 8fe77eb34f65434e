/*
 * Binds eight view fields of an AddCourseFragment to views found in a source, and clears them
 * again. The inject and reset methods touch the same fields, so a field added to one should also
 * be added to the other.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class AddCourseFragment$$ViewInjector<T extends AddCourseFragment> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each field is filled in two steps: findRequiredView locates the view by its numeric id, then
   * castView converts it to the field's type. The quoted field name is passed along with each id
   * for the Finder's own use.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558596, "field 'mSubjectName'");
    target.mSubjectName = finder.castView(view, 2131558596, "field 'mSubjectName'");
    view = finder.findRequiredView(source, 2131558598, "field 'mPlaceName'");
    target.mPlaceName = finder.castView(view, 2131558598, "field 'mPlaceName'");
    view = finder.findRequiredView(source, 2131558600, "field 'mTeacherName'");
    target.mTeacherName = finder.castView(view, 2131558600, "field 'mTeacherName'");
    view = finder.findRequiredView(source, 2131558602, "field 'mRadioAll'");
    target.mRadioAll = finder.castView(view, 2131558602, "field 'mRadioAll'");
    view = finder.findRequiredView(source, 2131558603, "field 'mRadioSingle'");
    target.mRadioSingle = finder.castView(view, 2131558603, "field 'mRadioSingle'");
    view = finder.findRequiredView(source, 2131558604, "field 'mRadioDouble'");
    target.mRadioDouble = finder.castView(view, 2131558604, "field 'mRadioDouble'");
    view = finder.findRequiredView(source, 2131558606, "field 'mSelectedSlotsText'");
    target.mSelectedSlotsText = finder.castView(view, 2131558606, "field 'mSelectedSlotsText'");
    view = finder.findRequiredView(source, 2131558608, "field 'mColorPicker'");
    target.mColorPicker = finder.castView(view, 2131558608, "field 'mColorPicker'");
  }

  /**
   * Nulls every field that inject set, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.mSubjectName = null;
    target.mPlaceName = null;
    target.mTeacherName = null;
    target.mRadioAll = null;
    target.mRadioSingle = null;
    target.mRadioDouble = null;
    target.mSelectedSlotsText = null;
    target.mColorPicker = null;
  }
}
