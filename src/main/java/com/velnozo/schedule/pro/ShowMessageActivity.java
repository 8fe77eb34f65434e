/*
 * Shows a message passed in by the launching intent. An optional "title" extra becomes the action
 * bar title, and an optional "content" extra is rendered as HTML in the injected text view. The
 * action bar and the status bar are tinted from the toolbar color stored in AppSettings. The home
 * button acts like Back, and analytics is told each time the screen pauses and resumes.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

public class ShowMessageActivity extends AppCompatActivity {
    @InjectView(R.id.text)
    TextView text;

    /**
     * The status bar gets a darkened toolbar color. The caught error is only printed, so onCreate
     * carries on.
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
        setContentView(R.layout.activity_show_message);
        // Injection must come after setContentView, since the text field is looked up in the
        // inflated layout.
        ButterKnife.inject(this);

        // getStringExtra gives null for an absent extra, and each null skips its own step below.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (content != null) {
            text.setText(Html.fromHtml(content));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AppSettings.getInstance().getToolbarColor()));
        }
        tintStatusBar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button behaves like Back, and the result of the super call is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(ShowMessageActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(ShowMessageActivity.this);
    }
}
