/*
 * Base activity holding a ButterKnife-bound toolbar. It colours the toolbar and status bar from
 * the app settings, sends the home button to back navigation, and routes setTitle to the toolbar.
 * Subclasses must inject views before calling applyThemeColor or setTitle, since both read
 * mToolbar.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.InjectView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

public class ActionBarCaseActivity extends AppCompatActivity {

    @InjectView(R.id.app_toolbar)
    Toolbar mToolbar;

    /**
     * Sets the status bar to a darker shade of the toolbar colour. A NoSuchMethodError from
     * setStatusBarColor, which is absent before API 21, is caught so older devices keep their
     * default colour.
     */
    @TargetApi(21)
    public void applyStatusBarColor() {
        try {
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void applyThemeColor() {
        getToolbar().setBackgroundColor(AppSettings.getInstance().getToolbarColor());
        // 设置状态栏的颜色
        applyStatusBarColor();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int titleId) {
        mToolbar.setTitle(getResources().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }
}
