/*
 * Dialog button handler for the number picker: any click reads the picker's current value and
 * passes it to the stored callback. The button index i is not checked, so every button using this
 * listener confirms.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class NotifyTimePickerListener
        implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialogintrface, int i)
    {
        callback.accept(picker.getValue());
    }

    final NotifySettingActivity activity;
    final ResultCallback callback;
    final NumberPicker picker;

    NotifyTimePickerListener(NotifySettingActivity notifysettingactivity, ResultCallback resultcallback, NumberPicker numberpicker)
    {
        activity = notifysettingactivity;
        callback = resultcallback;
        picker = numberpicker;
    }
}
