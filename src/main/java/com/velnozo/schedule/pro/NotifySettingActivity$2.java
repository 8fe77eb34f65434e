package com.velnozo.schedule.pro;

import android.view.View;

import com.velnozo.schedule.business.settings.AppSettings;

class NotifySettingActivity$2 implements android.view.View.OnClickListener
{

    /**
     * @desc 初始化
     */
    NotifySettingActivity$2(NotifySettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The picker range is 10 to 180 and starts at the stored notify time.
        // NotifySettingActivity$2$1 saves the choice.
        activity.showNumberPicker(activity.getResources().getString(0x7f070068), AppSettings.getInstance().getNotifyTimeBefore(), 10, 180, new NotifySettingActivity$2$1(this));
    }

    final NotifySettingActivity activity;
}
