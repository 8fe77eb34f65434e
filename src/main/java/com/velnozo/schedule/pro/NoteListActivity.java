/*
 * Hosts the note list of a single course. onCreate adds a NoteListFragment for the course id taken
 * from the intent. It colors the action bar with the stored toolbar color and the status bar with
 * a color derived from it, and titles the bar with the course name.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.velnozo.note.activity.NoteListFragment;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

public class NoteListActivity extends AppCompatActivity
{

    public NoteListActivity()
    {
    }

    @TargetApi(21)
    private void applyStatusBarColor()
    {
        try
        {
            // The status bar uses ScheduleUtils.darkenColor applied to the toolbar color. Where
            // Window.setStatusBarColor does not exist the call throws NoSuchMethodError, which is
            // caught and printed, and the status bar keeps its color.
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        }
        catch(NoSuchMethodError nosuchmethoderror)
        {
            nosuchmethoderror.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f040020);
        // With no "courseId" extra, getLongExtra returns 0, so the fragment is created for course
        // id 0.
        getSupportFragmentManager().beginTransaction().add(0x7f0d0080, NoteListFragment.newInstance(getIntent().getLongExtra("courseId", 0L))).commit();
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AppSettings.getInstance().getToolbarColor()));
            String courseName = getIntent().getStringExtra("courseName");
            // The title is the course name followed by a resource string. Without a "courseName"
            // extra the bar keeps its default title.
            if(courseName != null)
                getSupportActionBar().setTitle(courseName + getResources().getString(0x7f0700bb));
        }
        applyStatusBarColor();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Up behaves as back, then the item still reaches the superclass.
        if(menuitem.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }
}
