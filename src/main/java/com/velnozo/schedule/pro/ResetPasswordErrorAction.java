/*
 * Error handler for the reset-password request: call casts the emitted value to Throwable.
 * handleError prints its stack trace, dismisses the progress dialog and shows the fixed
 * sendResetPasswordEmailError string in a long toast, without the throwable's message.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

import rx.functions.Action1;

class ResetPasswordErrorAction implements Action1 {
    final  ResetPasswordActivity activity;
    final ProgressDialog dialog;
    ResetPasswordErrorAction(ResetPasswordActivity activity,ProgressDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    public void handleError(Throwable throwable) {
        throwable.printStackTrace();
        this.dialog.dismiss();
        Toast.makeText(this.activity, activity.getResources().getString(R.string.sendResetPasswordEmailError), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object value) {
      this.handleError((Throwable)value);
    }
  }
