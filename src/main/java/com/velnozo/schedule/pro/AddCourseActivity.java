/*
 * Hosts the add-course screen: an AddCourseFragment in the main container, plus a time-slot picker
 * fragment shown on demand in a second container. onResult, called with a week type and slots
 * JSON, shows the picker. onSlotsSelected passes the chosen day groups back to the add fragment.
 * Back first hides the picker, and only otherwise finishes with a cancelled result.
 * finishWithSuccess finishes with RESULT_OK.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.pro.model.ScheduleCellGroup;

import java.util.List;

public class AddCourseActivity extends ActionBarCaseActivity implements
        StringPairCallback, CourseListCallback, Marker {

    private AddCourseFragment addCourseFragment;
    /**
     * True while the picker container is visible; onBackPressed uses it to choose between hiding
     * the picker and finishing.
     */
    private boolean timeSelectShown;
    private int classIndex;
    private int weekIndex;
    private CourseTimeSelectNewFragment courseTimeSelectFragment;

    @Override
    public void onResult(String weekType, String slotsJson) {
        // The picker is created once, then reused and updated with the new week type and slots on
        // later calls.
        if (courseTimeSelectFragment == null) {
            courseTimeSelectFragment = CourseTimeSelectNewFragment.newInstance(weekType, slotsJson);
        } else {
            courseTimeSelectFragment.updateWeek(weekType, slotsJson);
        }
        timeSelectShown = true;
        findViewById(R.id.time_select_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.time_select_container,
                courseTimeSelectFragment, "CourseTimeSelectNewFragment")
                .commit();
    }

    @Override
    public void onSlotsSelected(List<ScheduleCellGroup> dayGroups) {
        addCourseFragment.showSelectedSlots(dayGroups);
    }

    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the container is hidden; the picker fragment stays in place and is reused on the
        // next onResult.
        if (timeSelectShown) {
            findViewById(R.id.time_select_container).setVisibility(View.GONE);
            timeSelectShown = false;
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_course_layout);
        ButterKnife.inject(this);
        // applyThemeColor and setSupportActionBar read mToolbar, so they must follow
        // ButterKnife.inject.
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.action_add_course);
        // Both indices default to -1 when the launching intent lacks them, and are passed
        // unchanged to AddCourseFragment.
        classIndex = getIntent().getIntExtra("BUNDLE_CLASS_INDEX", -1);
        weekIndex = getIntent().getIntExtra("BUNDLE_WEEK_INDEX", -1);
        addCourseFragment = AddCourseFragment.newInstance(classIndex, weekIndex);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container,
                addCourseFragment, "AddCourseFragment").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.course, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }

}
