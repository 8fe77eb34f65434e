package com.velnozo.note.util;

import com.velnozo.note.data.NoteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoteQueriesTest {

    @Test
    public void onlyTheAllQueryKeepsDeletedNotes() {
        new NoteInfo(1, 1000L, "A", NoteInfo.STATUS_SYNCED).save();
        new NoteInfo(1, 3000L, "B", NoteInfo.STATUS_DELETED).save();
        new NoteInfo(2, 2000L, "C", NoteInfo.STATUS_INIT).save();
        new NoteInfo(1, 4000L, "D", NoteInfo.STATUS_INIT).save();

        // sync reads this one: deleted notes too, newest title first
        assertEquals(Arrays.asList("D", "B", "C", "A"), contents(NoteQueries.queryAllNotes()));
        assertEquals(Arrays.asList("A", "D"), contents(NoteQueries.queryNotesByCourse(1)));
        assertEquals(Arrays.asList("C"), contents(NoteQueries.queryNotesByCourse(2)));
        assertEquals(Arrays.asList("D", "C", "A"), contents(NoteQueries.queryNotDeletedNotes()));
    }

    private static List<String> contents(List<NoteInfo> notes) {
        List<String> contents = new ArrayList<>();
        for (NoteInfo note : notes) {
            contents.add(note.getContent());
        }
        return contents;
    }
}
