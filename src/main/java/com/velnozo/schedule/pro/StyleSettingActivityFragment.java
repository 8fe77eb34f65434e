/*
 * Fragment listing the available color themes vertically. Its view is inflated from
 * fragment_style_setting. Once the view exists, the recycler is injected, the themes are loaded
 * from ThemeProvider into styles, and a MyAdapter backed by this fragment is attached. Page start
 * and end are reported to analytics on resume and pause.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.ColorTheme;
import com.velnozo.schedule.pro.utils.ThemeProvider;

import java.util.List;

public class StyleSettingActivityFragment extends Fragment {

    @InjectView(R.id.style_list)
    RecyclerView mRecycler;

    List<ColorTheme> styles;

    public StyleSettingActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_style_setting, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // styles is assigned before the adapter is set, so the adapter's first count and bind read
        // the loaded list.
        styles = ThemeProvider.getThemes(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(new StyleSettingActivityFragment$MyAdapter(this));
    }
}
