/*
 * Holds one schedule cell: its index plus checked and enabled flags.
 */
package com.velnozo.schedule.pro.model;

public class ScheduleCell {
    public int index;
    public boolean checked;
    public boolean enabled;
}
