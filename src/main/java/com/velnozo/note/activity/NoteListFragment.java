/*
 * Shows a course's notes, or every note not marked deleted when no course id above zero is given,
 * in a two-column staggered grid, and turns taps, swipes and editor results into saved changes.
 * The add button and a tapped note both open WriteNoteActivity, with request codes 22 and 25, and
 * onActivityResult saves a new note, updates or deletes the edited one, then reloads. A swipe
 * removes a note from the adapter, marks it deleted and offers a one-time undo through a Snackbar.
 * Every change ends in refreshList, which reloads from storage so the grid and empty view match
 * the saved notes.
 */
package com.velnozo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.note.R;
import com.velnozo.note.adapter.ListType;
import com.velnozo.note.adapter.NoteAdapter;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.listener.ItemClickListener;
import com.velnozo.note.swipe.SwipeCallback;
import com.velnozo.note.swipe.SwipeTouchListener;
import com.velnozo.note.util.NoteQueries;

import java.util.Date;

public class NoteListFragment extends Fragment {

    private final static String COURSE_ID = "course_id";
    private final static String EDITING_NOTE_ID = "editing_note_id";
    RecyclerView recyclerView;
    View emptyView;
    View snackbarAnchor;
    FloatingActionButton addButton;

    /**
     * The note last opened for editing; onActivityResult with request code 25 applies the editor's
     * text to it, and its id is kept across recreation.
     */
    NoteInfo editingNote;

    private NoteAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private SharedPreferences preferences;
    private Snackbar snackbar;

    private long courseId;

    /**
     * Course id 0 lists all notes that are not deleted; a positive id lists that course's notes
     * only.
     */
    public static NoteListFragment newInstance(long courseId) {
        NoteListFragment listFragment = new NoteListFragment();
        Bundle args = new Bundle();
        args.putLong(COURSE_ID, courseId);
        listFragment.setArguments(args);
        return listFragment;
    }

    private void loadPreferences() {
        preferences = getActivity().getSharedPreferences("sharedPreferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Drops the note from the adapter at once for the animation, then persists the deletion and
     * offers undo. Only one Snackbar lives at a time, so after two quick swipes only the last
     * removed note can be restored.
     */
    private void removeItem(int position) {
        NoteInfo removedNote = this.adapter.removeNote(position);
        this.adapter.notifyItemRemoved(position);
        // The copy is taken before markDeleted sets the deleted status on the original, so saving
        // it on undo writes back the note's state from before the swipe.
        final NoteInfo undoCopy = new NoteInfo(removedNote);
        markDeleted(removedNote);
        if ((this.snackbar != null) && (this.snackbar.isShown())) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
        this.snackbar = Snackbar.make(this.snackbarAnchor,
                getResources().getString(R.string.cancel_delete),
                Snackbar.LENGTH_LONG);
        this.snackbar
                .setActionTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                    public void onClick(View view) {
                        undoCopy.save();
                        // Reloads from storage so the restored note reappears in its queried place
                        // rather than its old position.
                        refreshList();
                    }
                });
        this.snackbar.show();
    }

    private void markDeleted(NoteInfo noteInfo) {
        noteInfo.setStatus(NoteInfo.STATUS_DELETED);
        noteInfo.save();
    }

    /**
     * Must run after recyclerView and emptyView are found, because it attaches the adapter and
     * calls refreshList, which uses both.
     */
    private void setupAdapter() {
        this.adapter = new NoteAdapter(getActivity());
        // getLong returns 0 when no course id was stored, which falls through to the list of all
        // notes.
        if (courseId > 0) {
            this.adapter.setListType(ListType.COURSE_TYPE, null);
        } else {
            this.adapter.setListType(ListType.NOTE_TYPE, null);
        }
        this.adapter.setItemClickListener(new ItemClickListener() {
            public void onItemClick(NoteInfo noteInfo) {
                // Remembered so the result for request code 25 knows which note to update or
                // delete.
                NoteListFragment.this.editingNote = noteInfo;
                Intent intent = new Intent(NoteListFragment.this.getActivity(),
                        WriteNoteActivity.class);
                intent.putExtra("current_content", noteInfo.getContent());
                NoteListFragment.this.startActivityForResult(intent, 25);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        refreshList();
    }

    /**
     * Reloads the whole list and redraws everything, so it also covers any per-item notifications
     * made just before.
     */
    final void refreshList() {
        this.adapter.loadNotes(courseId);
        if (this.adapter.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Request code 22 is a new note and 25 an edit of editingNote. A null result intent changes
     * nothing in either case.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("", "OnActivityResult:" + resultCode + "," + requestCode);
        if (requestCode == 22) {
            if (data != null) {
                String note = data.getStringExtra("write_note_data");
                // An empty editor for a new note saves nothing.
                if (!TextUtils.isEmpty(note)) {
                    NoteInfo noteInfo = new NoteInfo(courseId, new Date().getTime(), note, NoteInfo.STATUS_INIT);
                    noteInfo.save();
                    refreshList();
                }
            }
        } else if (requestCode == 25){
            Log.d("", "OnActivityResult:requestCode:MODIFY_NOTE_REQUEST_CODE");
            if (data != null) {
                Log.d("", "OnActivityResult:data != null");
                String note = data.getStringExtra("write_note_data");
                // Clearing an existing note's text deletes it; unchanged text skips the save and
                // leaves the timestamp alone. For example, text edited from "a" to "ab" is saved
                // with the current time and STATUS_INIT.
                if (TextUtils.isEmpty(note)) {
                    markDeleted(this.editingNote);
                    refreshList();
                } else if (!this.editingNote.getContent().equals(note)) {
                    this.editingNote.setContent(note);
                    this.editingNote.setTimestamp(new Date().getTime());
                    this.editingNote.setStatus(NoteInfo.STATUS_INIT);
                    this.editingNote.save();
                    refreshList();
                }
            } else {
                Log.d("", "OnActivityResult:data == null");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getArguments().getLong(COURSE_ID);
        // A list recreated while the editor is open finds the note it edits again.
        if (savedInstanceState != null && savedInstanceState.containsKey(EDITING_NOTE_ID)) {
            editingNote = NoteQueries.queryNoteById(savedInstanceState.getLong(EDITING_NOTE_ID));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored when no note has been opened, so onCreate leaves editingNote null.
        if (editingNote != null) {
            outState.putLong(EDITING_NOTE_ID, editingNote.getId());
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_note_list, viewGroup, false);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismissing here ends the undo offer when the fragment leaves the screen; the deletion itself
     * is already saved.
     */
    public void onPause() {
        super.onPause();
        if (snackbar != null) {
            this.snackbar.dismiss();
        }
    }

    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the fragment was hidden.
        refreshList();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.addButton = ((FloatingActionButton) view.findViewById(R.id.fab));
        this.recyclerView = ((RecyclerView) view.findViewById(R.id.container));
        this.emptyView = view.findViewById(R.id.empty);
        this.snackbarAnchor = view.findViewById(R.id.snackbarPosition);
        // Two vertical columns whose items keep their own heights.
        this.layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.addButton
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        NoteListFragment.this.startActivityForResult(new Intent(
                                NoteListFragment.this.getActivity(),
                                WriteNoteActivity.class), 22);
                    }
                });
        // Views and the layout manager are set before setupAdapter, which needs them.
        loadPreferences();
        setupAdapter();

        SwipeTouchListener touchListener =
                new SwipeTouchListener(this.recyclerView, new SwipeCallback() {
                    public void onDismissLeft(RecyclerView recyclerView, int[] reverseSortedPositions) {
                        // Each removal shifts later items down by one, so positions must arrive
                        // highest first: for [5, 2], removing 5 leaves index 2 pointing at the
                        // same note.
                        for (int i : reverseSortedPositions) {
                            Log.d("NoteListFragment", "RemoveItem:" + i);
                            removeItem(i);
                        }
                        refreshList();
                    }

                    public boolean canDismiss(int position) {
                        // Every note can be swiped away.
                        return true;
                    }

                    // A swipe in either direction deletes the same way.
                    public void onDismissRight(RecyclerView recyclerView, int[] reverseSortedPositions) {
                        for (int i : reverseSortedPositions) {
                            Log.d("NoteListFragment", "RemoveItem:" + i);
                            removeItem(i);
                        }
                        refreshList();
                    }
                });
        this.recyclerView.addOnItemTouchListener(touchListener);
    }
}
