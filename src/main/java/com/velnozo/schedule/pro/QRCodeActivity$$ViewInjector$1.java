/*
 * Forwards a tap on the scan view to QRCodeActivity.onScanClick. DebouncingOnClickListener
 * swallows rapid repeat taps before doClick runs, so a quick double tap starts only one scan.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRCodeActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final QRCodeActivity$$ViewInjector viewInjector;
  final QRCodeActivity activity;

  QRCodeActivity$$ViewInjector$1(QRCodeActivity$$ViewInjector injector, QRCodeActivity activity) {
    this.viewInjector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onScanClick();
  }
}
