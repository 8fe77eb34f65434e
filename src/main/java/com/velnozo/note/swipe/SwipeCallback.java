package com.velnozo.note.swipe;

import android.support.v7.widget.RecyclerView;

/**
 * Receives dismiss events from SwipeTouchListener. canDismiss is checked only at touch down. A
 * dismiss callback fires once per batch, with every position swiped during the pending animations.
 */
public interface SwipeCallback {

    /**
     * Called to determine whether the given position can be dismissed.
     */
    boolean canDismiss(int position);

    /**
     * Called when an item is dismissed to the left by swiping.
     *
     * @param recyclerView The originating {@link android.support.v7.widget.RecyclerView}.
     * @param reverseSortedPositions An array of positions to dismiss, sorted in descending
     * order for convenience.
     */
    void onDismissLeft(RecyclerView recyclerView, int[] reverseSortedPositions);


    /**
     * Called when an item is dismissed to the right by swiping.
     *
     * @param recyclerView The originating {@link android.support.v7.widget.RecyclerView}.
     * @param reverseSortedPositions An array of positions to dismiss, sorted in descending
     * order for convenience.
     */
    void onDismissRight(RecyclerView recyclerView, int[] reverseSortedPositions);
}
