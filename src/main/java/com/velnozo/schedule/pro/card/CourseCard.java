/*
 * Serializable value for one course on the grid: its id, name, location, color, and the class and
 * weekday span it covers. Every field starts at zero or null until its setter is called.
 */
package com.velnozo.schedule.pro.card;

import java.io.Serializable;

public class CourseCard implements Serializable {

    /**
     * 课程的ID
     */
    private long courseId;

    private String courseName;
    private String location;

    /**
     * Stored as the int it is given; this class does not interpret it.
     */
    private int color;
    /**
     * fromClass and toClass bound the rows, and fromWeekday and toWeekday bound the columns.
     * Nothing here checks that the start is not after the end.
     */
    private int fromClass;
    private int toClass;
    private int fromWeekday;
    private int toWeekday;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getFromClass() {
        return fromClass;
    }

    public void setFromClass(int fromClass) {
        this.fromClass = fromClass;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getFromWeekday() {
        return fromWeekday;
    }

    public void setFromWeekday(int fromWeekday) {
        this.fromWeekday = fromWeekday;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setToClass(int toClass) {
        this.toClass = toClass;
    }

    public int getToClass() {
        return toClass;
    }

    public void setToWeekday(int toWeekday) {
        this.toWeekday = toWeekday;
    }

    public int getToWeekday() {
        return toWeekday;
    }

    public long getCourseId() {
        return courseId;
    }
}
