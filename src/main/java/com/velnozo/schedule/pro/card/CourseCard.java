package com.velnozo.schedule.pro.card;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole card can be written with Java
 * serialization.
 */
public class CourseCard implements Serializable {

    /**
     * 课程的ID
     */
    private long courseId;

    private String courseName;
    private String location;

    /**
     * None of the setters check ranges. Indices and counts are stored exactly as given.
     */
    private int weekIndex;
    private int classIndex;
    private int startClass;
    private int weekCount;
    private int classCount;

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getClassIndex() {
        return classIndex;
    }

    public void setClassIndex(int classIndex) {
        this.classIndex = classIndex;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setStartClass(int startClass) {
        this.startClass = startClass;
    }

    public int getStartClass() {
        return startClass;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public long getCourseId() {
        return courseId;
    }
}
