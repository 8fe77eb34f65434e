/*
 * ButterKnife view injector for DefaultColorProvider.ViewHolder. inject finds the views with ids
 * image and text in the given source and casts them into the holder's imageView and textView
 * fields. reset sets both fields to null, so the holder drops its view references.
 */
package com.velnozo.schedule.pro.utils;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.velnozo.schedule.pro.R;

public class DefaultColorProvider$ViewHolder$$ViewInjector<T extends com.velnozo.schedule.pro.utils.DefaultColorProvider.ViewHolder> implements Injector<T> {
  /**
   * Both ids are required, so a row layout without image or text fails when the holder is
   * constructed.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
