/*
 * Success handler for the reset-password request: call unboxes the emitted Boolean into
 * handleSuccess.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

import rx.functions.Action1;

class ResetPasswordSuccessAction implements Action1 {
    final ResetPasswordActivity activity;
    final ProgressDialog dialog;
  ResetPasswordSuccessAction(ResetPasswordActivity activity,ProgressDialog dialog) {
      this.activity=activity;
      this.dialog=dialog;
  }

  public void handleSuccess(Boolean success) {
    // Only true dismisses the dialog; false leaves it showing, yet the isSendResetPasswordEmail
    // toast still appears in both cases.
    if(success) {
      this.dialog.dismiss();
    }

    Toast.makeText(this.activity, activity.getResources().getString(R.string.isSendResetPasswordEmail), Toast.LENGTH_LONG).show();
  }

  @Override
  public void call(Object value) {
    this.handleSuccess((Boolean)value);
  }
}
