/*
 * Receives a notify-before value through accept, stores it in AppSettings and rewrites the
 * activity's notifyTimeBefore label. The activity is reached through the click listener that
 * created this callback.
 */
package com.velnozo.schedule.pro;

import com.velnozo.schedule.business.settings.AppSettings;

class NotifyTimeCallback
        implements ResultCallback<Integer>
{

    @Override
    public void accept(Integer integer)
    {
        // The label is rebuilt from AppSettings after saving, so it shows what was stored, not the
        // raw picker value.
        AppSettings.getInstance().setNotifyTimeBefore(integer);
        // The label is the stored number followed by a resource string.
        listener.activity.notifyTimeBefore.setText((new StringBuilder()).append(AppSettings.getInstance().getNotifyTimeBefore()).append(listener.activity.getResources().getString(0x7f070059)).toString());
    }

    final NotifyTimeClickListener listener;

    NotifyTimeCallback(NotifyTimeClickListener listener)
    {
        this.listener = listener;
    }
}
