/*
 * Holds a list of ScheduleCell entries together with a group index.
 */
package com.velnozo.schedule.pro.model;

import java.util.List;

public class ScheduleCellGroup {
    public List<ScheduleCell> cells;
    public int groupIndex;
}
