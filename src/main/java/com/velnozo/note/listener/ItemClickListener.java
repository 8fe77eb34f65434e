/*
 * Declares a single callback method that receives one NoteInfo argument.
 */
package com.velnozo.note.listener;

import com.velnozo.note.data.NoteInfo;

public interface ItemClickListener {
    void onItemClick(NoteInfo noteInfo);
}
