/*
 * Success half of the course upload. After closing the dialog it draws a square QR code of the
 * session token into the activity's image view. The size comes from a dimension resource, and the
 * colours are the app's primary colour on white.
 */
package com.velnozo.schedule.pro;

import android.app.Dialog;
import android.graphics.Color;

import com.google.zxing.WriterException;
import com.velnozo.schedule.business.user.UserModule;
import com.yo.libs.encoder.YoQRhelper;

import rx.functions.Action1;

class CourseUploadSuccessAction implements Action1 {
    final  QRCodeActivity activity;
    final  Dialog dialog;
  CourseUploadSuccessAction(QRCodeActivity activity,Dialog dialog) {
      this.activity=activity;
      this.dialog=dialog;
  }

  /**
   * The Boolean is not read.
   */
  public void handleSuccess(Boolean success) {
      this.dialog.dismiss();
      // Stored on the activity first, so width and height below both read the same pixel size.
      this.activity.qrCodeSize = activity.getResources().getDimensionPixelSize(R.dimen.qrcode_show_size);

      try {
          this.activity.myCode.setImageBitmap( YoQRhelper.createQrCode("S:"+ UserModule.getInstance().getSessionToken()+":B", this.activity.qrCodeSize, this.activity.qrCodeSize,
                  activity.getResources().getColor(R.color.app_primary),
                  Color.WHITE,true));
      } catch (WriterException e) {
          // If encoding fails, the stack trace is printed and the view keeps its earlier image.
          e.printStackTrace();
      }

  }

  @Override
  public void call(Object value) {
    this.handleSuccess((Boolean)value);
  }
}
