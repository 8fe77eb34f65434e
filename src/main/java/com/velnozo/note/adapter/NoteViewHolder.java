package com.velnozo.note.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnozo.note.R;
import com.velnozo.note.data.NoteInfo;

public class NoteViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    final NoteAdapter adapter;

    View view;
    TextView titleView, contentView;

    public NoteViewHolder(NoteAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;

        this.view = rootView;
        this.titleView = ((TextView) rootView.findViewById(R.id.note_title));
        this.contentView = ((TextView) rootView.findViewById(R.id.note_content));

        this.view.setOnClickListener(this);
    }

    /**
     * Looks up the note by its current adapter position, not the position it was bound at.
     * itemClickListener must be set before any click. A tap while the list awaits its next layout
     * has no position and is ignored.
     */
    public void onClick(View view) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.itemClickListener.onItemClick(this.adapter.notes
                .get(getAdapterPosition()));
    }
}
