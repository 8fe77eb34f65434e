/*
 * Success half of the import subscription. It closes the dialog, then finishes QRCodeActivity with
 * RESULT_OK.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.app.Dialog;

import rx.functions.Action1;

class CourseImportSuccessAction implements Action1 {
    final QRCodeActivity activity;
    final Dialog dialog;
  CourseImportSuccessAction(QRCodeActivity activity,Dialog dialog) {
      this.activity=activity;
      this.dialog=dialog;
  }

  /**
   * The Boolean is never read, so false also counts as success.
   */
  public void handleSuccess(Boolean success) {
      this.dialog.dismiss();
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
  }

  @Override
  public void call(Object value) {
    this.handleSuccess((Boolean)value);
  }
}
