/*
 * Result callback for the night class count: accept stores the count in AppSettings, has the
 * owning ClassTimeSettingsActivityFragment redraw its labels, and broadcasts an Intent with the
 * course_setting_activity action through the fragment's activity.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import com.velnozo.schedule.business.settings.AppSettings;

class NightClassCountCallback
  implements ResultCallback<Integer>
{
  final ClassTimeSettingsActivityFragment fragment;

  NightClassCountCallback(ClassTimeSettingsActivityFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void accept(Integer count)
  {
    // Stores the night count first, since updateLabels reads it back. The broadcast then announces
    // the change. Requires an attached fragment.
    AppSettings.getInstance().setNightClassTimes(count);
    this.fragment.updateLabels();
    this.fragment.getActivity().sendBroadcast(new Intent("com.example.smartsyllabus.pro.course_setting_activity"));
  }
}
