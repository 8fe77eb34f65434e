/*
 * Selects the source NoteAdapter.loadNotes reads: search results, all notes, or one course.
 */
package com.velnozo.note.adapter;

public enum ListType {
    SEARCH_TYPE,
    NOTE_TYPE,
    COURSE_TYPE;

    private ListType() {
    }
}
