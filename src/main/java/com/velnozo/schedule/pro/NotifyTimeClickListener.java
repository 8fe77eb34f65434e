/*
 * Click handler that opens the activity's number picker on every click. The picker gets a title
 * from resources and a fresh NotifyTimeCallback, which stores the picked value and rewrites the
 * label.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import com.velnozo.schedule.business.settings.AppSettings;

class NotifyTimeClickListener implements android.view.View.OnClickListener
{

    /**
     * @desc 初始化
     */
    NotifyTimeClickListener(NotifySettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The picker range is 10 to 180 and starts at the stored notify time.
        // NotifyTimeCallback saves the choice.
        activity.showNumberPicker(activity.getResources().getString(0x7f070068), AppSettings.getInstance().getNotifyTimeBefore(), 10, 180, new NotifyTimeCallback(this));
    }

    final NotifySettingActivity activity;
}
