/*
 * Static helpers that each build a new e chain with NoteInfo.class, condition strings with ?
 * placeholders and, in some cases, the "title DESC" ordering, and return the list of notes it
 * yields.
 */
package com.velnozo.note.util;

import com.a.c.e;
import com.velnozo.note.data.NoteInfo;

import java.util.List;

public class NoteQueries {
    /**
     * Passes no status condition, so deleted notes are included.
     */
    public static List<NoteInfo> queryAllNotes() {
        return new e()
                .a(NoteInfo.class)
                .b("title DESC")
                .b();
    }

    /**
     * Unlike the other list queries, this one passes no ordering string.
     */
    public static List<NoteInfo> queryNotesByCourse(long courseId) {
        return new e()
                .a(NoteInfo.class)
                .a("course_id = ?", courseId)
                .a("status != ?",NoteInfo.STATUS_DELETED)
                .b();
    }

    /** The note stored under this row id, or null. */
    public static NoteInfo queryNoteById(long id) {
        List<NoteInfo> notes = new e()
                .a(NoteInfo.class)
                .a("_id = ?", id)
                .b();
        return notes.isEmpty() ? null : notes.get(0);
    }

    /**
     * Combines the "title DESC" ordering with the not-deleted status condition.
     */
    public static List<NoteInfo> queryNotDeletedNotes() {
        return new e()
                .a(NoteInfo.class)
                .b("title DESC")
                .a("status != ?",NoteInfo.STATUS_DELETED)
                .b();
    }
}
