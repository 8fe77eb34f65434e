/*
 * Callback that hands a list of ScheduleCellGroup objects to its implementer through
 * onSlotsSelected.
 */
package com.velnozo.schedule.pro;

import com.velnozo.schedule.pro.model.ScheduleCellGroup;

import java.util.List;

public abstract interface CourseListCallback
{
  public abstract void onSlotsSelected(List<ScheduleCellGroup> groups);
}
