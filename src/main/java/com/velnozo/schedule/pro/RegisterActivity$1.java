package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;

import rx.functions.Action1;

class RegisterActivity$1 implements Action1 {
      final RegisterActivity activity;
      final ProgressDialog dialog;

    RegisterActivity$1(RegisterActivity activity,ProgressDialog dialog) {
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
