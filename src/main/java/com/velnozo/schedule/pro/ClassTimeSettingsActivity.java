/*
 * Shows class-time settings by placing a ClassTimeSettingsActivityFragment into the
 * activity_main_relative container. Before that, it applies the theme colour and sets the toolbar
 * as the action bar with an up button. Analytics events are reported from onResume and onPause.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;

/**
 * 课程安排设置界面
 */
public class ClassTimeSettingsActivity extends ActionBarCaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_time_settings);
        // Injection must follow setContentView so that mToolbar can be found before it becomes the
        // support action bar.
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is added every time onCreate runs, whatever savedInstanceState holds.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_main_relative, new ClassTimeSettingsActivityFragment())
                .commit();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause report pairs with the resume report below for this activity.
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }

}
