package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class NotifySettingActivity$1
        implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        callback.accept(picker.getValue());
    }

    final NotifySettingActivity activity;
    final ResultCallback callback;
    final NumberPicker picker;

    NotifySettingActivity$1(NotifySettingActivity activity, ResultCallback callback, NumberPicker picker)
    {
        this.activity = activity;
        this.callback = callback;
        this.picker = picker;
    }
}
