/*
 * Shows one course loaded by its id and offers three actions: pick a new colour, open its notes,
 * or delete it. CourseModule loads the course asynchronously through a callback. Colour and delete
 * both write through CourseModule, set a result code and finish at once, which leaves the refresh
 * to the caller.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.syllabus.Callback;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.pro.utils.ColorPickListener;
import com.velnozo.schedule.pro.utils.DefaultColorProvider;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

/**
 * One course, from the extra "id". The table reloads on result 22 (colour changed) and takes the
 * card off with an undo on result 20 (deleted).
 */
public class CourseDetailActivity extends ActionBarCaseActivity {

    /**
     * Taken from the intent in onCreate and used by all three actions.
     */
    private long courseId;
    /**
     * Null until the load callback hands it to showCourse.
     */
    private PgCourse course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults to 0 when the extra is missing, and the load then asks for id 0.
        courseId = getIntent().getLongExtra("id", 0L);
        CourseModule.getInstance().loadCourse(new Callback<PgCourse>() {
            @Override
            public void onResult(PgCourse pgCourse) {
                // null when the course is gone
                if (pgCourse == null) {
                    // Finishes without setting a result, so the caller receives neither 20 nor 22.
                    finish();
                } else {
                    showCourse(pgCourse);
                }
            }
        }, courseId);

        findViewById(R.id.detail_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultColorProvider.showColorPicker(CourseDetailActivity.this, new ColorPickListener() {
                    @Override
                    public void onColorPicked(int color) {
                        // Only the colour is stored, by id. The screen is not redrawn, since it
                        // closes and returns 22 at once.
                        CourseModule.getInstance().updateCourse(courseId, color);
                        setResult(22);
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.detail_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseDetailActivity.this, NoteListActivity.class);
                // With these extras the note list is limited to this course, unlike the menu entry
                // in CourseActivity, which sends none.
                intent.putExtra("courseId", courseId);
                intent.putExtra("courseName", course.getPgSubject().getName());
                startActivity(intent);
            }
        });
        findViewById(R.id.detail_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and setResult both come before finish, so the caller sees 20 when this
                // screen closes.
                CourseModule.getInstance().deleteCourse(courseId);
                setResult(20);
                finish();
            }
        });
    }

    /**
     * Classes are shown 1-based; toClass is exclusive, so from 0 to 2 shows as 1 - 2.
     */
    private void showCourse(PgCourse pgCourse) {
        course = pgCourse;
        ((TextView) findViewById(R.id.detail_subject)).setText(course.getPgSubject().getName());
        ((TextView) findViewById(R.id.detail_subject)).setTextColor(course.getPgSubject().getColor());
        ((TextView) findViewById(R.id.detail_teacher)).setText(course.getPgTeacher() == null ? null : course.getPgTeacher().getName());
        ((TextView) findViewById(R.id.detail_place)).setText(course.getPgPlace() == null ? null : course.getPgPlace().getName());
        ((TextView) findViewById(R.id.detail_weekday)).setText(ScheduleUtils.getWeekdayName(this, course.getWeekIndex()));
        ((TextView) findViewById(R.id.detail_classes)).setText(getString(R.string.detail_classes_format, course.getFromClass() + 1, course.getToClass()));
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
