package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class NotifySettingActivity$1
        implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialogintrface, int i)
    {
        callback.accept(Integer.valueOf(picker.getValue()));
    }

    final NotifySettingActivity activity;
    final ResultCallback callback;
    final NumberPicker picker;

    NotifySettingActivity$1(NotifySettingActivity notifysettingactivity, ResultCallback resultcallback, NumberPicker numberpicker)
    {
        activity = notifysettingactivity;
        callback = resultcallback;
        picker = numberpicker;
    }
}
