/*
 * Walks from a timetable card to CourseDetailActivity and back: the table starts the detail with
 * the course id, the detail returns result 22 after a recolour and 20 after a delete, and the
 * table reloads its cards on each. After a delete, an undo in the snackbar restores the course.
 * Card order is checked by index, and reloads are polled because they finish in the background.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnozo.schedule.pro.utils.DefaultColorProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @Before
    public void setUp() {
        Courses.clear();
    }

    @Test
    public void cardOpensDetailThatRecoloursDeletesWithUndoAndOpensNotes() throws Exception {
        // Maths is on weekday 0, classes 0 and 1; Physics is on weekday 2, classes 4 and 5, every
        // week.
        long maths = Courses.add("Maths", "Ada", "R101", 0xFFFF0000, 0, 0, 2, "single");
        long physics = Courses.add("Physics", "Max", "R202", 0xFF00FF00, 2, 4, 6, "all");
        final CourseActivity table = Robolectric.buildActivity(CourseActivity.class).setup().get();
        final ViewGroup cards = (ViewGroup) ((ViewGroup) table.findViewById(R.id.table_grid_card_layout)).getChildAt(0);
        waitForCards(cards, "Maths", "Physics");

        // Physics: shown, its notes, then a new colour (result 22) that the table takes up.
        Courses.tapCell(table, 2, 5);
        // The tapped cell, weekday 2 class 5, lies inside Physics' range from 4 up to 6, so its id
        // goes to the detail screen.
        Intent open = shadowOf(table).getNextStartedActivity();
        assertEquals(physics, open.getLongExtra("id", 0));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        assertEquals("Physics", text(detail, R.id.detail_subject));
        assertEquals("Max", text(detail, R.id.detail_teacher));
        assertEquals("R202", text(detail, R.id.detail_place));
        assertEquals(detail.getString(R.string.title_wednesday), text(detail, R.id.detail_weekday));
        // Classes 4 to 6 with an exclusive end are shown counting from 1, as 5 - 6.
        assertEquals("5 - 6", text(detail, R.id.detail_classes));
        detail.findViewById(R.id.detail_notes).performClick();
        Intent notes = shadowOf(detail).getNextStartedActivity();
        assertEquals(NoteListActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals(physics, notes.getLongExtra("courseId", 0));
        assertEquals("Physics", notes.getStringExtra("courseName"));
        detail.findViewById(R.id.detail_color).performClick();
        Courses.pickColor(1);
        // Index 1 is the second default colour, the one the picker was given.
        final int blue = DefaultColorProvider.getDefaultColors(detail).get(1).color;
        assertTrue(detail.isFinishing());
        assertEquals(22, shadowOf(detail).getResultCode());
        shadowOf(table).receiveResult(open, 22, null);
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The second card is Physics; the poll waits until the reload has painted it in
                // the new colour.
                return cards.getChildCount() == 2 && ((ColorDrawable) cards.getChildAt(1).getBackground()).getColor() == blue;
            }
        });

        // Maths: deleted (result 20), its card goes, a gone id closes the detail, undo brings it back.
        Courses.tapCell(table, 0, 1);
        open = shadowOf(table).getNextStartedActivity();
        // The tapped cell, weekday 0 class 1, falls inside Maths' classes 0 and 1.
        assertEquals(maths, open.getLongExtra("id", 0));
        detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.detail_delete).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(20, shadowOf(detail).getResultCode());
        shadowOf(table).receiveResult(open, 20, null);
        ShadowLooper.idleMainLooper();
        // After a delete result the card goes once the looper idles, without waiting for a
        // background reload.
        assertEquals(1, cards.getChildCount());
        assertEquals("Physics", ((TextView) cards.getChildAt(0)).getText().toString());
        assertEquals(1, Courses.thisWeek().size());
        // A detail opened with the deleted id finishes at once.
        assertTrue(Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get().isFinishing());
        // The snackbar's action is the undo; it brings Maths back before Physics.
        table.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitForCards(cards, "Maths", "Physics");
    }

    private static String text(CourseDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void waitForCards(final ViewGroup cards, final String first, final String second) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getChildCount() == 2
                        && ((TextView) cards.getChildAt(0)).getText().toString().equals(first)
                        && ((TextView) cards.getChildAt(1)).getText().toString().equals(second);
            }
        });
    }
}
