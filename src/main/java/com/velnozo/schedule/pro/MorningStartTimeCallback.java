/*
 * Result callback for the morning start time: accept hands the received time string to
 * AppSettings, after which the owning fragment redraws its labels and its activity sends the
 * course_setting_activity broadcast.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import com.velnozo.schedule.business.settings.AppSettings;

class MorningStartTimeCallback
  implements ResultCallback<String>
{
  final ClassTimeSettingsActivityFragment fragment;

  MorningStartTimeCallback(ClassTimeSettingsActivityFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void accept(String time)
  {
    // Saves the morning start before redrawing, because updateLabels reads from AppSettings. Needs
    // an attached fragment for the broadcast.
    AppSettings.getInstance().setMorningStartTime(time);
    this.fragment.updateLabels();
    this.fragment.getActivity().sendBroadcast(new Intent("com.example.smartsyllabus.pro.course_setting_activity"));
  }
}
