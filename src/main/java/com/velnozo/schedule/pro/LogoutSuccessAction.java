/*
 * Success handler for logout: call casts the emitted value to Boolean and hands it to
 * onLogoutSuccess, which dismisses the progress dialog and starts CourseActivity as the root of a
 * new task.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;

class LogoutSuccessAction implements rx.functions.Action1
{
  final UserInfoActivity activity;
  final ProgressDialog dialog;

  LogoutSuccessAction(UserInfoActivity activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Runs for any emitted value; the Boolean is never inspected.
   */
  public void onLogoutSuccess(Boolean success)
  {
    // The dialog is dismissed first, before CLEAR_TASK finishes the activity that owns it.
    this.dialog.dismiss();
    // Restart at the course screen in a fresh task
    Intent intent = new Intent(this.activity, CourseActivity.class);
    // CLEAR_TASK with NEW_TASK drops the whole task, so back cannot return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.activity.startActivity(intent);
  }

  @Override
  public void call(Object value)
  {
    onLogoutSuccess((Boolean) value);
  }
}
