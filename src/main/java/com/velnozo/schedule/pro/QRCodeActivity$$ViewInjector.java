/*
 * Binds QRCodeActivity's views. inject finds the required image view in source, casts it and
 * stores it in myCode, then attaches the debounced scan listener. reset clears myCode so the
 * activity stops holding the view.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class QRCodeActivity$$ViewInjector<T extends QRCodeActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source) {
    activity.myCode = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131558541, "field \'myCode\'"), 2131558541, "field \'myCode\'");
    ((View)finder.findRequiredView(source, 2131558542, "method \'onScanClick\'")).setOnClickListener(new QRCodeActivity$$ViewInjector$1(this, activity));
  }

  @Override
  public void reset(T activity) {
    activity.myCode = null;
  }
}
