package com.velnozo.schedule.pro.card;

public interface LayoutCallback {
    /**
     * Receives the cell under the lifted finger and how far it moved since touch-down.
     */
    public void onTouchUp(int weekIndex, int classIndex, int dx, int dy);
}
