/*
 * Error half of the course upload in QRCodeActivity. It closes the dialog and shows a short toast,
 * and no QR code is drawn.
 */
package com.velnozo.schedule.pro;

import android.app.Dialog;
import android.widget.Toast;

import rx.functions.Action1;

class CourseUploadErrorAction implements Action1 {
    final QRCodeActivity activity;
    final Dialog dialog;
  CourseUploadErrorAction(QRCodeActivity activity,Dialog dialog) {
      this.activity=activity;
      this.dialog=dialog;
  }

  public void handleError(Throwable throwable) {
      this.dialog.dismiss();
      Toast.makeText(this.activity, activity.getResources().getString(R.string.hint_unknown_error), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void call(Object value) {
    // The cast expects only errors to arrive here.
    this.handleError((Throwable)value);
  }
}
