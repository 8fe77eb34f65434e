package com.velnozo.schedule.pro;

import android.content.DialogInterface;

class QRCodeActivity$4 implements DialogInterface.OnClickListener {

    final QRCodeActivity activity;
    final String userId;

  QRCodeActivity$4(QRCodeActivity activity,String userId) {
    this.activity=activity;
      this.userId=userId;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.importCourse(this.userId,true);
  }
}
