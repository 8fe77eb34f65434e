/*
 * Success handler for registration: the emitted value is cast to Boolean but never inspected. The
 * dialog is dismissed, CourseActivity starts as the root of a fresh task with CLEAR_TASK and
 * NEW_TASK, and the register activity also finishes itself.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;

import rx.functions.Action1;

class RegisterSuccessAction implements Action1 {
      final RegisterActivity activity;
      final ProgressDialog dialog;

    RegisterSuccessAction(RegisterActivity activity,ProgressDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    public void handleSuccess(Boolean success) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, CourseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
      
    }

    @Override
    public void call(Object value) {
      this.handleSuccess((Boolean)value);
    }
  }
