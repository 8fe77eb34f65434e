/*
 * Fills all fifteen view fields of a style-list row holder from the row view. Each id is looked up
 * with findRequiredView, which names the field in its failure message, and reset sets the same
 * fifteen fields back to null.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.ButterKnife;

public class StyleSettingActivityFragment$MyAdapter$ViewHolder$$ViewInjector<T extends StyleSettingActivityFragment$MyAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View take the found view directly. The TextView and CheckBox fields
    // go through castView, which converts to the field's type and reports the id and field when
    // the view has another type.
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbar'");
    target.mToolbar = view;
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = view;
    view = finder.findRequiredView(source, R.id.week_index, "field 'mWeekIndex'");
    target.mWeekIndex = finder.castView(view, R.id.week_index, "field 'mWeekIndex'");
    view = finder.findRequiredView(source, R.id.cursor_vertical, "field 'mCursorVertical'");
    target.mCursorVertical = finder.castView(view, R.id.cursor_vertical, "field 'mCursorVertical'");
    view = finder.findRequiredView(source, R.id.cursor_horizontal, "field 'mCursorHorizontal'");
    target.mCursorHorizontal = finder.castView(view, R.id.cursor_horizontal, "field 'mCursorHorizontal'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    // All seven dividers, divider0 to divider6, are required, so a row layout missing any of them
    // makes injection fail.
    view = finder.findRequiredView(source, R.id.divider0, "field 'mDivider0'");
    target.mDivider0 = view;
    view = finder.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    target.mDivider1 = view;
    view = finder.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mDivider2 = view;
    view = finder.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
    target.mDivider3 = view;
    view = finder.findRequiredView(source, R.id.divider4, "field 'mDivider4'");
    target.mDivider4 = view;
    view = finder.findRequiredView(source, R.id.divider5, "field 'mDivider5'");
    target.mDivider5 = view;
    view = finder.findRequiredView(source, R.id.divider6, "field 'mDivider6'");
    target.mDivider6 = view;
    view = finder.findRequiredView(source, R.id.preference_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.preference_text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.preference_cover_color, "field 'mCoverColor'");
    target.mCoverColor = finder.castView(view, R.id.preference_cover_color, "field 'mCoverColor'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mBackground = null;
    target.mWeekIndex = null;
    target.mCursorVertical = null;
    target.mCursorHorizontal = null;
    target.mCard = null;
    target.mDivider0 = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
    target.mDivider3 = null;
    target.mDivider4 = null;
    target.mDivider5 = null;
    target.mDivider6 = null;
    target.mTextView = null;
    target.mCoverColor = null;
  }
}
