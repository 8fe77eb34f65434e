/*
 * Hosts the style picker. After injection and applyThemeColor, it makes mToolbar the action bar
 * with an up arrow and adds a StyleSettingActivityFragment to the container. Analytics hears of
 * each pause and resume.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;

public class StyleSettingActivity extends ActionBarCaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_setting);
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // show the style list in the container
        getSupportFragmentManager().beginTransaction().add(R.id.container, new StyleSettingActivityFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_settings item is consumed by returning true without any other action; every
        // other item goes to the superclass.
        return item.getItemId() == R.id.action_settings || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(StyleSettingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(StyleSettingActivity.this);
    }

}
