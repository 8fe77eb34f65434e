/*
 * Saves the switch state to AppSettings first, then makes the activity's notifyTimeLayout match
 * it. Turning on enables the row, makes it clickable, removes the grey-out and attaches the
 * activity's timeClickListener. Turning off greys the row out and disables it, but leaves the
 * listener attached.
 */
package com.velnozo.schedule.pro;

import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;

import com.velnozo.schedule.business.settings.AppSettings;

class NotifySwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    /**
     * @desc 初始化
     */
    NotifySwitchListener(NotifySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings.getInstance().setNotifyEnabled(checked);
        if (checked) {
            activity.notifyTimeLayout.setEnabled(true);
            activity.notifyTimeLayout.setClickable(true);
            // 0xffffff has alpha 0, so this overlay is fully transparent.
            activity.notifyTimeLayout.setForeground(new ColorDrawable(0xffffff));
            activity.notifyTimeLayout.setOnClickListener(activity.timeClickListener);
            return;
        } else {
            // 0x88ffffff is white at alpha 136 of 255, about half opaque, which greys out the row.
            activity.notifyTimeLayout.setForeground(new ColorDrawable(0x88ffffff));
            activity.notifyTimeLayout.setEnabled(false);
            return;
        }
    }

    /**
     * The activity whose notifyTimeLayout and timeClickListener this listener changes.
     */
    final NotifySettingActivity activity;
}
