/*
 * Click handler for a class-count number picker. It hands the picked int to whichever
 * ResultCallback the fragment supplied, such as AfternoonClassCountCallback, which stores it.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class ClassCountPickerListener
  implements DialogInterface.OnClickListener
{
  final ClassTimeSettingsActivityFragment fragment;
  final ResultCallback callback;
  /**
   * The picker's allowed range is set by whoever builds the dialog; this listener does not check
   * it.
   */
  final NumberPicker picker;

  ClassCountPickerListener(ClassTimeSettingsActivityFragment fragment, ResultCallback callback, NumberPicker picker) {
    this.fragment = fragment;
    this.callback = callback;
    this.picker = picker;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Reads the picker when OK is clicked, not when the dialog opened. The raw callback passes the
    // value through unchecked.
    this.callback.accept(this.picker.getValue());
  }
}
