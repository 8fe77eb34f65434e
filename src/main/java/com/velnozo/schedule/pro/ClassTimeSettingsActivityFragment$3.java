package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.TimePicker;

class ClassTimeSettingsActivityFragment$3
  implements DialogInterface.OnClickListener
{
  final ClassTimeSettingsActivityFragment fragment;
  final ResultCallback callback;
  final TimePicker picker;

  ClassTimeSettingsActivityFragment$3(ClassTimeSettingsActivityFragment fragment, ResultCallback callback, TimePicker picker) {
    this.fragment = fragment;
    this.callback = callback;
    this.picker = picker;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Hour and minute are joined without padding: 9 and 5 give "9:5", while 14 and 30 give
    // "14:30".
    this.callback.accept(this.picker.getCurrentHour() + ":" + this.picker.getCurrentMinute());
  }
}
