/*
 * Declares one method, get, returning a list of NoteInfo.
 */
package com.velnozo.note.listener;

import com.velnozo.note.data.NoteInfo;

import java.util.List;

public interface ISearchAdapter {
    List<NoteInfo> get();
}
