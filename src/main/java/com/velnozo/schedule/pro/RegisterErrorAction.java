/*
 * Error handler for registration: call casts the emitted value to Throwable. handleError dismisses
 * the progress dialog and shows a long toast joining the hint_register_faield string, a colon and
 * the throwable's message, which reads "null" when there is none.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.widget.Toast;

import rx.functions.Action1;

class RegisterErrorAction implements Action1 {
    final RegisterActivity activity;
    final ProgressDialog dialog;

    RegisterErrorAction(RegisterActivity activity,ProgressDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    public void handleError(Throwable throwable) {
        this.dialog.dismiss();
        Toast.makeText(this.activity, activity.getResources().getString(R.string.hint_register_faield)+":"+throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Object value) {
      this.handleError((Throwable)value);
    }
  }
