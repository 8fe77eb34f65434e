package com.velnozo.schedule.pro;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.f.a.b_2;

/**
 * 课程安排设置界面
 */
public class ClassTimeSettingsActivity extends ActionBarCaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_time_settings);
        // Runs after setContentView, because the views it binds are looked up in that layout.
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().a(true);
        getSupportFragmentManager().a()
                .a(R.id.activity_main_relative, new ClassTimeSettingsActivityFragment())
                .a();

    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
    }

}
