/*
 * Error handler for logout: call casts the emitted value to Throwable and hands it to
 * onLogoutError, which prints the stack trace and dismisses the progress dialog the caller passed
 * in.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;

class LogoutErrorAction implements rx.functions.Action1
{
  final UserInfoActivity activity;
  final ProgressDialog dialog;

  LogoutErrorAction(UserInfoActivity activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Only logs and closes the dialog; the user stays on this screen.
   */
  public void onLogoutError(Throwable throwable)
  {
    throwable.printStackTrace();
    this.dialog.dismiss();
  }

  @Override
  public void call(Object value)
  {
    onLogoutError((Throwable) value);
  }
}
