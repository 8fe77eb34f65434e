/*
 * Click handler for a time picker. It turns the chosen hour (0 to 23) and minute into an "HH:mm"
 * string and hands it to a ResultCallback such as AfternoonStartTimeCallback or
 * AfternoonEndTimeCallback.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.TimePicker;

import java.util.Locale;

class ClassTimePickerListener
  implements DialogInterface.OnClickListener
{
  final ClassTimeSettingsActivityFragment fragment;
  final ResultCallback callback;
  final TimePicker picker;

  ClassTimePickerListener(ClassTimeSettingsActivityFragment fragment, ResultCallback callback, TimePicker picker) {
    this.fragment = fragment;
    this.callback = callback;
    this.picker = picker;
  }
  
  /**
   * Locale.US in the format keeps the digits ASCII whatever the device language, so the stored
   * string has one form.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Hour and minute are padded to two digits, as the settings keep them: 9 and 5 give "09:05".
    this.callback.accept(String.format(Locale.US, "%02d:%02d", this.picker.getCurrentHour(), this.picker.getCurrentMinute()));
  }
}
