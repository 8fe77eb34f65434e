/*
 * Settings page that inflates its layout in onCreateView and binds the click handlers once the
 * view exists. Each row opens the notification, style or class time settings screen. While the
 * page is visible, it is reported to the analytics agent as a page start and a page end.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.analytics.agent.AnalyticsAgent;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SettingsFragment extends ActionBarFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source is the fragment's own view, so lookups search only that view; this must
        // follow onCreateView, which creates it.
        ButterKnife.inject(this,view);

    }
    @OnClick(R.id.notify)
    void onNotifySettingClick() {
        // Each row starts its screen with getActionBarActivity() as the Intent's context.
        startActivity(new Intent(getActionBarActivity(), NotifySettingActivity.class));
    }

    @OnClick(R.id.style)
    void onStyleSettingClick() {
        startActivity(new Intent(getActionBarActivity(), StyleSettingActivity.class));
    }

    @OnClick(R.id.course)
    void onCourseSettingClick() {
        startActivity(new Intent(getActionBarActivity(), ClassTimeSettingsActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // getClass().getName() gives the runtime class, so a subclass would be logged under its
        // own name.
        AnalyticsAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getClass().getName());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.content_settings, container, false);
    }
}
