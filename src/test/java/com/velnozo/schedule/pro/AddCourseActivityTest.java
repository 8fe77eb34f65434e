/*
 * Drives AddCourseActivity from the timetable: a tapped empty cell opens the form with that slot
 * already chosen, the slot chooser dialog marks taken slots and skips them, and saving stores one
 * course for each run of adjacent classes. The stored helper reads this week's courses back as
 * weekday:from-to strings with an exclusive end. openSlots has to wait for a new grid adapter
 * because the chooser fills its grids in the background, and the last test checks that only the
 * latest load is handed over and that a load still running when the screen is destroyed does no
 * harm.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.pro.utils.DefaultColorProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCourseActivityTest {

    @Before
    public void setUp() {
        Courses.clear();
    }

    @Test
    public void emptyCellOpensFormThatStoresOneCoursePerRunOfSlots() throws Exception {
        CourseActivity table = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // The cell at weekday 1, class 0 opens the form with Tuesday and class 1 already chosen,
        // because the label counts classes from 1.
        Courses.tapCell(table, 1, 0);
        Intent open = shadowOf(table).getNextStartedActivity();
        assertEquals(AddCourseActivity.class.getName(), open.getComponent().getClassName());
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class, open).setup().get();
        assertEquals(add.getString(R.string.action_add_course), add.getToolbar().getTitle().toString());
        EditText subject = (EditText) add.findViewById(R.id.text_subject_name);
        TextView slots = (TextView) add.findViewById(R.id.layout_subject_slot_select);
        assertEquals(add.getString(R.string.title_tuesday) + " : 1", slots.getText().toString());

        // Blank subject: error, nothing stored.
        subject.setText("  ");
        save(add);
        assertEquals(add.getString(R.string.subject_cant_be_null), subject.getError().toString());
        assertEquals(0, Courses.thisWeek().size());

        subject.setText("Maths");
        ((EditText) add.findViewById(R.id.text_teacher_name)).setText("Ada");
        ((EditText) add.findViewById(R.id.text_place_name)).setText("R101");
        add.findViewById(R.id.radio_button_single).performClick();
        add.findViewById(R.id.img_subject_color_label).performClick();
        // Index 2 picks the third default colour; the same index is read back below to compare
        // with what is stored.
        Courses.pickColor(2);
        int colour = DefaultColorProvider.getDefaultColors(add).get(2).color;

        // No slot left: toast, nothing stored.
        openSlots(add);
        // Tapping Tuesday class 0 again takes away the only chosen slot, so the label falls back
        // to the no-class text and saving refuses.
        click(add, R.id.tue, 0);
        add.findViewById(R.id.addCourse).performClick();
        assertEquals(add.getString(R.string.no_class_selected), slots.getText().toString());
        save(add);
        assertEquals(add.getString(R.string.select_at_least_one_slots), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Courses.thisWeek().size());

        openSlots(add);
        // Monday 0 and 1 are next to each other and become one course, 0:0-2, while Wednesday 4
        // becomes 2:4-5; the Tuesday slot was taken away, so it is not stored.
        click(add, R.id.mon, 0);
        click(add, R.id.mon, 1);
        click(add, R.id.wed, 4);
        add.findViewById(R.id.addCourse).performClick();
        save(add);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("[0:0-2, 2:4-5]", stored("Maths", "Ada", "R101", colour).toString());

        // The table reloads on the result.
        final ViewGroup cards = (ViewGroup) ((ViewGroup) table.findViewById(R.id.table_grid_card_layout)).getChildAt(0);
        // No cards yet, because the table only reloads when it gets the result back.
        assertEquals(0, cards.getChildCount());
        shadowOf(table).receiveResult(open, Activity.RESULT_OK, null);
        // The reload runs in the background, so the test polls until the two new cards are there.
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getChildCount() == 2;
            }
        });
    }

    @Test
    public void knownSubjectFillsTheFormAndTakenSlotsAreDisabledAndSkipped() throws Exception {
        // Biology holds Monday class 2 (2 to 3), single weeks, so the form's default week type of
        // "all" meets it.
        Courses.add("Biology", "Bob", "Lab", 0xFF00FF00, 0, 2, 3, "single");
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        TextView slots = (TextView) add.findViewById(R.id.layout_subject_slot_select);
        assertEquals(add.getString(R.string.no_class_selected), slots.getText().toString());
        ((EditText) add.findViewById(R.id.text_subject_name)).setText("Biology");
        // Typing a subject that is already stored fills teacher and place from that course.
        assertEquals("Bob", ((EditText) add.findViewById(R.id.text_teacher_name)).getText().toString());
        assertEquals("Lab", ((EditText) add.findViewById(R.id.text_place_name)).getText().toString());

        // Week type "all" meets the single-week course: Monday 3 is taken.
        openSlots(add);
        GridView monday = (GridView) add.findViewById(R.id.mon);
        // The taken position 2 shows a blank label, and position 3 shows "4" because labels count
        // from 1.
        assertEquals("", ((TextView) monday.getAdapter().getView(2, null, monday)).getText().toString());
        assertEquals("4", ((TextView) monday.getAdapter().getView(3, null, monday)).getText().toString());
        // Position 2 is taken, so its click is ignored; the other three show up as 2/4/6.
        for (int slot : new int[]{1, 2, 3, 5}) {
            click(add, R.id.mon, slot);
        }
        add.findViewById(R.id.addCourse).performClick();
        // Lets ButterKnife's click debounce, shared by every screen, open again.
        ShadowLooper.idleMainLooper();
        assertEquals(add.getString(R.string.title_monday) + " : 2/4/6", slots.getText().toString());
        save(add);
        // 0:2-3 is the Biology course added at the start; 1, 3 and 5 are stored as separate
        // courses because the skipped slot 2 splits the run.
        assertEquals("[0:1-2, 0:2-3, 0:3-4, 0:5-6]", stored("Biology", "Bob", "Lab", 0xFF00FF00).toString());
    }

    @Test
    public void slotChooserHandsOnlyTheLatestWholeLoadAndOutlivesItsView() throws Exception {
        ActivityController<AddCourseActivity> screen = Robolectric.buildActivity(AddCourseActivity.class).setup();
        final AddCourseActivity add = screen.get();
        openSlots(add);
        final CourseTimeSelectNewFragment chooser = (CourseTimeSelectNewFragment)
                add.getSupportFragmentManager().findFragmentByTag("CourseTimeSelectNewFragment");
        // Two loads are started back to back; only the latest one should fill the chooser once the
        // spinner is hidden.
        chooser.updateWeek("single", null);
        chooser.updateWeek("double", null);
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ProgressBar spinner = DialogPickers.find(add.findViewById(R.id.progressActivity), ProgressBar.class);
                return spinner.getVisibility() == View.GONE;
            }
        });
        assertEquals(7, chooser.items.size());

        // The screen is left while a load runs: its result is dropped.
        chooser.updateWeek("all", null);
        // The screen is destroyed while the "all" load runs; the sleep gives that load time to end
        // and idling delivers any posted result, so the test passes only if nothing fails on the
        // destroyed view.
        screen.pause().stop().destroy();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    /** This week's courses of the subject as weekday:from-to, after checking their details. */
    private static List<String> stored(String subject, String teacher, String place, int colour) {
        List<String> found = new ArrayList<>();
        for (PgCourse c : Courses.thisWeek()) {
            if (c.getPgSubject().getName().equals(subject)) {
                assertEquals(colour, c.getPgSubject().getColor());
                assertEquals(teacher, c.getPgTeacher().getName());
                assertEquals(place, c.getPgPlace().getName());
                found.add(c.getWeekIndex() + ":" + c.getFromClass() + "-" + c.getToClass());
            }
        }
        // Sorted so the result does not depend on storage order; the plain string sort holds only
        // while every number has one digit.
        Collections.sort(found);
        return found;
    }

    private static void save(AddCourseActivity add) {
        // This calls the toolbar's menu handler as if the save item had been tapped.
        add.getToolbar().getMenu().performIdentifierAction(R.id.action_save_course, 0);
    }

    /** Opens the slot chooser and waits for its grids to be filled anew. */
    private static void openSlots(final AddCourseActivity add) throws Exception {
        GridView before = (GridView) add.findViewById(R.id.sun);
        // The old adapter is kept so that a reopen waits for a new one; on the first open there is
        // no grid and this is null.
        final Object old = before == null ? null : before.getAdapter();
        add.findViewById(R.id.layout_subject_slot_select).performClick();
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                GridView sunday = (GridView) add.findViewById(R.id.sun);
                return sunday != null && sunday.getAdapter() != null && sunday.getAdapter() != old;
            }
        });
    }

    /**
     * There is no item view, so null is passed; position and id are both the slot index.
     */
    private static void click(AddCourseActivity add, int grid, int slot) {
        ((GridView) add.findViewById(grid)).performItemClick(null, slot, slot);
    }
}
