/*
 * Runnable for WelcomeActivity that opens CourseActivity and then ends the welcome screen. It sets
 * no delay itself; any delay depends on how it is posted.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

class LaunchTask implements Runnable
{
  final WelcomeActivity activity;

  LaunchTask(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.startActivity(new Intent(this.activity, CourseActivity.class));
    // Finish so back from the course screen does not return here.
    this.activity.finish();
  }
}
