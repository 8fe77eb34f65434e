/*
 * Holds the in-memory list of notes shown in the grid, filled by loadNotes from the source its
 * ListType selects, and binds each note's formatted timestamp as its title and its text as its
 * content. notes stays null until loadNotes runs, so getItemCount and binding need loadNotes
 * first. removeNote changes only this list; persistence and change notifications are left to the
 * caller. Taps reach itemClickListener through NoteViewHolder.
 */
package com.velnozo.note.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.note.R;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.listener.ISearchAdapter;
import com.velnozo.note.listener.ItemClickListener;
import com.velnozo.note.util.DateFormatter;
import com.velnozo.note.util.NoteQueries;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter {
    private ListType listType = ListType.NOTE_TYPE;
    /**
     * Read directly by NoteViewHolder to find the tapped note.
     */
    List<NoteInfo> notes;
    private Context context;
    ISearchAdapter searchAdapter;
    ItemClickListener itemClickListener;

    public NoteAdapter(Context context) {
        this.context = context;
        setListType(ListType.NOTE_TYPE, null);
    }

    public NoteViewHolder createNoteViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item, parent, false);
        NoteViewHolder viewHolder = new NoteViewHolder(this, view);
        return viewHolder;
    }

    public NoteInfo removeNote(int position) {
        // Removes from memory only; storage is unchanged until the caller saves.
        return notes.remove(position);
    }

    /**
     * SEARCH_TYPE reads from searchAdapter, so it needs a non-null one set through setListType;
     * courseId is used only by COURSE_TYPE.
     */
    public void loadNotes(long courseId) {
        switch (listType) {
            case NOTE_TYPE:
                notes = NoteQueries.queryNotDeletedNotes();
                break;
            case SEARCH_TYPE:
                notes = searchAdapter.get();
                break;
            case COURSE_TYPE:
                notes = NoteQueries.queryNotesByCourse(courseId);
                break;
        }
    }

    /**
     * The search source is replaced on every call, so switching to another type clears it.
     */
    public void setListType(ListType listType, ISearchAdapter searchAdapter) {
        this.listType = listType;
        this.searchAdapter = searchAdapter;
    }

    public void bindNote(NoteViewHolder holder, int position) {
        NoteInfo noteInfo = notes.get(position);
        // The title shows when the note was last written, not a separate heading.
        holder.titleView.setText(DateFormatter.formatMillis(noteInfo.getTimestamp()));
        holder.contentView.setText(noteInfo.getContent());
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindNote((NoteViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createNoteViewHolder(parent, viewType);
    }
}
