/*
 * Runs the app's main screen. On a first start it applies the first colour theme once, then shows
 * a new CourseTableFragment in the container. It listens for the broadcast that the class-time
 * callbacks send, and on every create it starts UploadService with ACTION_UPLOAD. The receiver
 * lives from onCreate to onDestroy, so it also fires while other screens cover this one.
 */
package com.velnozo.schedule.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.pro.card.CourseTableFragment;
import com.velnozo.schedule.pro.utils.ThemeProvider;

/**
 * The main screen: the timetable in the container, and a menu to the other screens. Settings and
 * about take the container's place; back brings the timetable again.
 */
public class CourseActivity extends ActionBarCaseActivity {

    /**
     * Sent by the class-time settings when counts or times change: the table is built anew,
     * since it reads them when it is created. A table not shown now is built anew when shown.
     */
    private final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof CourseTableFragment) {
                // This screen may be stopped under the settings screens when it arrives.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, CourseTableFragment.newInstance()).commitAllowingStateLoss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first start the first theme is applied once, before anything reads the colours.
        if (!AppSettings.getInstance().isThemeInitialized()) {
            AppSettings.getInstance().applyColorConfig(ThemeProvider.getThemes(this).get(0));
            AppSettings.getInstance().setThemeInitialized();
        }
        // The content view is set before inject so that ButterKnife can find the views it binds.
        setContentView(R.layout.activity_course);
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        // After re-creation this replaces any fragment the system restored, so the timetable is
        // shown again.
        showFragment(CourseTableFragment.newInstance());
        // Registered after the first table is shown. The class-time callbacks send exactly this
        // action string.
        registerReceiver(settingsReceiver, new IntentFilter("com.example.smartsyllabus.pro.course_setting_activity"));
        Intent intent = new Intent(this, UploadService.class);
        intent.setAction(UploadService.ACTION_UPLOAD);
        // This runs on every onCreate, re-creation included, so the service receives repeated
        // start commands.
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without it the receiver would leak with the
        // destroyed activity.
        unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }

    /**
     * Replace, not add, so a re-created screen does not stack a second fragment.
     */
    private void showFragment(Fragment fragment) {
        // Uses a plain commit. It is called only from onCreate, back and the menu, while state is
        // not saved; the receiver uses commitAllowingStateLoss instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof CourseTableFragment) {
            super.onBackPressed();
        } else {
            showFragment(CourseTableFragment.newInstance());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_today:
                startActivity(new Intent(this, TodayActivity.class));
                return true;
            case R.id.action_notes:
                // No course extras: all notes.
                startActivity(new Intent(this, NoteListActivity.class));
                return true;
            case R.id.action_share:
                startActivity(new Intent(this, QRCodeActivity.class));
                return true;
            case R.id.action_account:
                // Login state is read at each click, so the same item opens either the profile or
                // the login screen.
                startActivity(new Intent(this, UserModule.getInstance().isLoggedIn() ? UserInfoActivity.class : LoginActivity.class));
                return true;
            case R.id.action_settings:
                // A new SettingsFragment is made each time, and it replaces whatever the container
                // holds.
                showFragment(new SettingsFragment());
                return true;
            case R.id.action_about:
                showFragment(AboutFragment.newInstance());
                return true;
        }
        // Ids not handled above go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AnalyticsAgent is told of each pause after the base call.
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AnalyticsAgent is told of each resume after the base call.
        AnalyticsAgent.onResume(this);
    }
}
