/*
 * Dialog choice in QRCodeActivity. It imports the course code it keeps with false as the second
 * argument, the opposite of ImportReplaceCoursesListener's true.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;

class ImportMergeCoursesListener implements DialogInterface.OnClickListener {
    final QRCodeActivity activity;
    final String courseCode;
    ImportMergeCoursesListener(QRCodeActivity activity,String courseCode) {
        this.activity=activity;
        this.courseCode=courseCode;
    }
  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.importCourse(this.courseCode,false);
  }
}
