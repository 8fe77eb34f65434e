/*
 * Splash screen that shows its layout and posts a LaunchTask to a main-thread Handler to run after
 * 2000 ms. It also reports pauses and resumes to the analytics agent.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {
    private Handler handler = new Handler();
    private Runnable launchTask = new LaunchTask(this);

    @Override
    public void onBackPressed() {
        // Cancels the pending launch, so leaving with back does not still run the task later.
        handler.removeCallbacks(launchTask);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handler.postDelayed(launchTask,2000);
    }

    @Override
    protected void onDestroy() {
        // A recreated splash posts its own launch, so this one's is dropped.
        handler.removeCallbacks(launchTask);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }
}
