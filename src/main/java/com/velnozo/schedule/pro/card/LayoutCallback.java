package com.velnozo.schedule.pro.card;

public interface LayoutCallback {
    /**
     * Receives the new bounds in left, top, right, bottom order.
     */
    public void onLayoutChanged(int l, int t, int r, int b);
}
