/*
 * Pairs a position with its view for a pending dismissal, ordered by descending position so
 * collapseView reports the highest position first.
 */
package com.velnozo.note.swipe;

import android.view.View;

class SwipedItem implements Comparable<SwipedItem> {
    public SwipedItem(int position, View view) {
        this.position = position;
        this.view = view;
    }

    public int position;
    public View view;

    public int comparePosition(SwipedItem o) {
        // For 5 against 2 this gives -3, so 5 sorts before 2.
        return o.position - this.position;
    }

    @Override
    public int compareTo(SwipedItem another) {
        return comparePosition(another);
    }
}
