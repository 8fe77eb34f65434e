/*
 * Holds one course row: the ids of its subject, teacher and place, plus its day index, class range
 * and week type. It is built either from a PgCourse with already-known ids or from a cursor row by
 * fromCursor, and toContentValues turns it back into column values for an insert. Both directions
 * use the column names that the course table defines.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.velnozo.schedule.business.syllabus.ui.PgCourse;

public class DbCourse extends DbObject {
    /**
     * subjectId, teacherId and place store row ids of other tables exactly as the caller gives
     * them; nothing here ties them to existing rows.
     */
    private long subjectId;
    private long teacherId;
    private long place;
    //时间信息
    private int fromClass;//从上课
    private int toClass;//到上课
    private int weekIndex;//每周第几天
    private String weekType;//第几周

    public DbCourse() {
    }

    /**
     * The week type is chosen in the order single, double, all, custom, so the first flag that
     * holds wins; if none holds, weekType stays null. Only a custom course copies PgCourse's own
     * week type string.
     */
    public DbCourse(long place, long subjectId, long teacherId, PgCourse pgCourse) {
        this.place = place;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
        this.weekIndex = pgCourse.getWeekIndex();
        this.fromClass = pgCourse.getFromClass();
        this.toClass = pgCourse.getToClass();
        if (pgCourse.isSingleWeek()) {
            this.weekType = "single";
        } else if (pgCourse.isDoubleWeek()) {
            this.weekType = "double";
        } else if (pgCourse.isAllWeek()) {
            this.weekType = "all";
        } else if (pgCourse.isCustom()) {
            this.weekType = pgCourse.getWeekType();
        }
    }

    /**
     * No _id is put, so an insert lets the table assign a new id; a null course throws
     * NullPointerException.
     */
    public static ContentValues toContentValues(DbCourse dbCourse) {
        if (dbCourse == null) {
            throw new NullPointerException("DbObject is null");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("subjectId", dbCourse.getSubjectId());
        contentValues.put("teacherId", dbCourse.getTeacherId());
        contentValues.put("place", dbCourse.getPlace());
        contentValues.put("weekIndex", dbCourse.getWeekIndex());
        contentValues.put("fromClass", dbCourse.getFromClass());
        contentValues.put("toClass", dbCourse.getToClass());
        contentValues.put("weekType", dbCourse.getWeekType());
        return contentValues;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must already have moved it onto
     * a row; the cursor must carry every listed column, as a query with a null column list does.
     */
    public static DbCourse fromCursor(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor is null");
        }
        DbCourse dbCourse = new DbCourse();
        dbCourse.setRecordId(cursor.getLong(cursor.getColumnIndex("_id")));
        dbCourse.setSubjectId(cursor.getLong(cursor.getColumnIndex("subjectId")));
        dbCourse.setTeacherId(cursor.getLong(cursor.getColumnIndex("teacherId")));
        dbCourse.setPlace(cursor.getLong(cursor.getColumnIndex("place")));
        dbCourse.setWeekIndex(cursor.getInt(cursor.getColumnIndex("weekIndex")));
        dbCourse.setFromClass(cursor.getInt(cursor.getColumnIndex("fromClass")));
        dbCourse.setToClass(cursor.getInt(cursor.getColumnIndex("toClass")));
        dbCourse.setWeekType(cursor.getString(cursor.getColumnIndex("weekType")));
        return dbCourse;
    }

    public int getFromClass() {
        return fromClass;
    }

    public void setFromClass(int fromClass) {
        this.fromClass = fromClass;
    }

    public void setPlace(long place) {
        this.place = place;
    }

    public void setWeekType(String weekType) {
        this.weekType = weekType;
    }

    public long getPlace() {
        return place;
    }

    public void setToClass(int toClass) {
        this.toClass = toClass;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public int getToClass() {
        return toClass;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public String getWeekType() {
        return weekType;
    }

    public long getSubjectId() {
        return subjectId;
    }
}
