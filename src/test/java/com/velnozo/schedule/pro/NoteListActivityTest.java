/*
 * Robolectric tests of the notes list. They cover which stored notes the list shows, how the
 * floating button and row taps open WriteNoteActivity, what the returned text does to the store,
 * and how swipe-to-delete and the Snackbar undo change both the list and the store. Helpers play
 * the editor (write), read the list's bound rows (shown, item, text), dump the store as sorted
 * course:content:status strings (stored) and drag a row with raw touch events (swipe, touch).
 * Checks look at both the screen and NoteQueries, so a note's status and its visibility are tested
 * together.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnozo.note.activity.WriteNoteActivity;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.util.DateFormatter;
import com.velnozo.note.util.NoteQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notes screen (J6) with notes of two courses in the store (status 0 new, 1 synced, 2 deleted). */
@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    @Test
    public void notesOfOneCourse() {
        // Course 1 has two synced notes and one deleted note, and course 2 has one; only Algebra
        // and Limits should be listed, in that order.
        new NoteInfo(1, 1000L, "Algebra", 1).save();
        new NoteInfo(1, 2000L, "Limits", 1).save();
        new NoteInfo(1, 3000L, "Old", 2).save();
        new NoteInfo(2, 4000L, "Verbs", 1).save();
        // as CourseDetailActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
                .putExtra("courseId", 1L).putExtra("courseName", "Maths");
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.container);
        // The title is the course name followed by a string resource.
        assertEquals("Maths" + activity.getString(0x7f0700bb), activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Algebra", "Limits"), shown(list));

        // Lower bound for the timestamp a new note gets.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.fab).performClick();
        // A new note opens with empty text; typing Series stores it with status 0 and the current
        // time.
        assertEquals("", write(activity, "Series"));
        NoteInfo added = find("Series");
        assertTrue(added.getTimestamp() >= before && added.getTimestamp() <= System.currentTimeMillis());
        // A row's title line shows the note's timestamp as formatted by DateFormatter.
        assertEquals(DateFormatter.formatMillis(added.getTimestamp()), text(item(list, "Series"), R.id.note_title));
        activity.findViewById(R.id.fab).performClick();
        // Leaving a new note empty stores nothing, so the dump below has no extra row.
        write(activity, null);
        assertEquals(Arrays.asList("1:Algebra:1", "1:Limits:1", "1:Old:2", "1:Series:0", "2:Verbs:1"), stored());

        item(list, "Algebra").performClick();
        // Opening a note and leaving it unchanged keeps its timestamp of 1000.
        assertEquals("Algebra", write(activity, null));
        assertEquals(1000L, find("Algebra").getTimestamp());
        item(list, "Algebra").performClick();
        // Changing the text stores status 0 and a new timestamp.
        write(activity, "Algebra 2");
        assertTrue(find("Algebra 2").getTimestamp() >= before);
        item(list, "Limits").performClick();
        // Clearing an existing note marks it deleted (status 2) and drops it from the list.
        write(activity, "");
        assertEquals(Arrays.asList("Algebra 2", "Series"), shown(list));
        assertEquals(Arrays.asList("1:Algebra 2:0", "1:Limits:2", "1:Old:2", "1:Series:0", "2:Verbs:1"), stored());

        // Swiping Series marks it deleted; it is the fourth entry in the sorted dump.
        swipe(list, item(list, "Series"));
        assertEquals(Arrays.asList("Algebra 2"), shown(list));
        assertEquals("1:Series:2", stored().get(3));
        View algebra = item(list, "Algebra 2");
        // Undo stores a new Series row with status 0 beside the deleted row, rather than restoring
        // that row, as the dump below shows.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // A tap before the list is laid out again has no row to open.
        algebra.performClick();
        // No editor is started for that tap.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // After idling, the list is laid out again with Series back at the end.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Algebra 2", "Series"), shown(list));
        assertEquals(Arrays.asList("1:Algebra 2:0", "1:Limits:2", "1:Old:2", "1:Series:0", "1:Series:2", "2:Verbs:1"),
                stored());
    }

    @Test
    public void allNotesNewestFirstAndOnlyTheLastSwipeUndone() {
        // With no courseId extra, the notes of every course are listed newest first: Verbs (2000)
        // before Algebra (1000), with Old hidden as deleted.
        new NoteInfo(1, 1000L, "Algebra", 1).save();
        new NoteInfo(1, 3000L, "Old", 2).save();
        new NoteInfo(2, 2000L, "Verbs", 0).save();
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.container);
        View empty = activity.findViewById(R.id.empty);
        assertEquals(Arrays.asList("Verbs", "Algebra"), shown(list));
        assertEquals(View.GONE, empty.getVisibility());

        // Swiping both rows empties the list and shows the empty view.
        swipe(list, item(list, "Verbs"));
        swipe(list, item(list, "Algebra"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Verbs had status 0 and is marked 2, just as the synced Algebra is.
        assertEquals(Arrays.asList("1:Algebra:2", "1:Old:2", "2:Verbs:2"), stored());
        // one undo at a time: the Snackbar of the first swipe is gone, Verbs stays deleted
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Algebra"), shown(list));
        assertEquals(View.GONE, empty.getVisibility());
        // The undo adds a copy with Algebra's old status 1 and keeps the deleted row.
        assertEquals(Arrays.asList("1:Algebra:1", "1:Algebra:2", "1:Old:2", "2:Verbs:2"), stored());
    }

    @Test
    public void anEditReachesTheListRecreatedMeanwhile() {
        new NoteInfo(1, 1000L, "Algebra", 1).save();
        // The controller is kept so the activity can be recreated.
        ActivityController<NoteListActivity> screen = Robolectric.buildActivity(NoteListActivity.class).setup();
        item((RecyclerView) screen.get().findViewById(R.id.container), "Algebra").performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen.get()).getNextStartedActivityForResult();
        // The list is recreated between starting the editor and receiving its result.
        screen.recreate();
        // The result goes to the new activity, with the text under the write_note_data extra, and
        // the edit must still be saved.
        shadowOf(screen.get()).callOnActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("write_note_data", "Algebra 2"));
        assertEquals(Arrays.asList("1:Algebra 2:0"), stored());
    }

    /** Course id, content and status of every stored note, sorted. */
    private static List<String> stored() {
        // Sorting makes the comparison independent of query order.
        List<String> rows = new ArrayList<>();
        for (NoteInfo note : NoteQueries.queryAllNotes()) {
            rows.add(note.getCourseId() + ":" + note.getContent() + ":" + note.getStatus());
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * Returns the first note with exactly this content, or null if there is none.
     */
    private static NoteInfo find(String content) {
        for (NoteInfo note : NoteQueries.queryAllNotes()) {
            if (note.getContent().equals(content)) {
                return note;
            }
        }
        return null;
    }

    /**
     * Runs the WriteNoteActivity the list started: types the text (null: leaves the text as it is),
     * leaves by back and hands the result to the list. Returns the text the editor opened with.
     */
    private static String write(NoteListActivity activity, String text) {
        // The intent the list started for a result, reused to launch the editor with the same
        // extras.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        WriteNoteActivity writer = Robolectric.buildActivity(WriteNoteActivity.class, started.intent).setup().get();
        EditText editor = (EditText) writer.findViewById(R.id.write_note_et);
        String opened = editor.getText().toString();
        if (text != null) {
            editor.setText(text);
        }
        // Back sets the editor's result code and data, which are then passed to the list as its
        // activity result.
        writer.onBackPressed();
        shadowOf(activity).receiveResult(started.intent, shadowOf(writer).getResultCode(),
                shadowOf(writer).getResultIntent());
        // Idling lets the list update after the result.
        ShadowLooper.idleMainLooper();
        return opened;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> contents = new ArrayList<>();
        // Reads rows by adapter position, so every position needs a bound view holder; this suits
        // a list that is fully laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            contents.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.note_content));
        }
        return contents;
    }

    private static View item(RecyclerView list, String content) {
        // The content must be among the shown rows.
        return list.findViewHolderForAdapterPosition(shown(list).indexOf(content)).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** A finger drags the item to the right past half the list's width, then the animations run. */
    private static void swipe(RecyclerView list, View item) {
        int[] at = new int[2];
        item.getLocationOnScreen(at);
        // The drag starts 10 px inside the row's top-left corner.
        float x = at[0] + 10, y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        touch(list, t, t, MotionEvent.ACTION_DOWN, x, y);
        // Five moves of 40 px, 20 ms apart, reach x + 200 at t + 100; the up follows at t + 120.
        for (int i = 1; i <= 5; i++) {
            touch(list, t, t + 20 * i, MotionEvent.ACTION_MOVE, x + 40 * i, y);
        }
        touch(list, t, t + 120, MotionEvent.ACTION_UP, x + 200, y);
        // One second of main-looper time lets the swipe and removal animations finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A touch at screen coordinates, delivered to the list in its own coordinates. */
    private static void touch(RecyclerView list, long down, long time, int action, float x, float y) {
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        // Subtracting the list's on-screen position turns screen coordinates into list
        // coordinates: a point at screen y 310 with the list at y 200 arrives at y 110.
        event.offsetLocation(-at[0], -at[1]);
        list.dispatchTouchEvent(event);
        // The event is recycled once it has been dispatched.
        event.recycle();
    }
}
