package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.w;
import android.view.MenuItem;

import com.f.a.b_2;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

/**
 * Shows today's courses under an action bar titled with R.string.course_today and colored with the
 * primary color.
 */
public class TodayActivity extends w {


    /**
     * The status bar gets the darkened primary color. Where setStatusBarColor does not exist, the
     * error is caught and logged, so onCreate still finishes.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void tintStatusBar() {
        try {
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getPrimaryColor()));
        } catch (NoSuchMethodError noSuchMethodError) {
            // setStatusBarColor is missing before API 21
            noSuchMethodError.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        // With no action bar, all the bar settings are skipped, but the status bar tint and the
        // fragment still apply.
        if (getSupportActionBar() != null) {
            getSupportActionBar().a(getResources().getString(R.string.course_today));
            getSupportActionBar().a(true);
            getSupportActionBar().a(new ColorDrawable(AppSettings.getInstance().getPrimaryColor()));
        }
        tintStatusBar();
        // show today's courses in the container
        getSupportFragmentManager().a().a(R.id.container, new TodayFragment()).a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is treated as back, but the result still comes from super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(TodayActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(TodayActivity.this);
    }
}
