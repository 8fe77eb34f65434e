/*
 * Screen for today's courses. It titles the action bar with the course_today string, shows an up
 * arrow, tints the action and status bars from the toolbar color in AppSettings, and adds a
 * TodayFragment to the container. The home button acts like Back, and analytics sees each pause
 * and resume.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

public class TodayActivity extends AppCompatActivity {


    /**
     * The status bar gets a darkened toolbar color. A caught NoSuchMethodError is only printed, so
     * onCreate continues.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void tintStatusBar() {
        try {
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        } catch (NoSuchMethodError noSuchMethodError) {
            // setStatusBarColor is missing before API 21
            noSuchMethodError.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        // getSupportActionBar returns null when the theme provides no action bar, so every setting
        // on it is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.course_today));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AppSettings.getInstance().getToolbarColor()));
        }
        tintStatusBar();
        // show today's courses in the container
        getSupportFragmentManager().beginTransaction().add(R.id.container, new TodayFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(TodayActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(TodayActivity.this);
    }
}
