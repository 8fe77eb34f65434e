package com.velnozo.schedule.pro;

/**
 * Mutable holder; enabled starts false, and count starts at 0 with no bounds check.
 */
class ViewState {
    public boolean enabled;
    public int count;
}
