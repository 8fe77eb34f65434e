/*
 * Holds one teacher row, a name and a description, and converts it between PgTeacher, column
 * values for the teacher table and cursor rows. The id copied from PgTeacher is kept in recordId
 * but not written by toContentValues, so an insert always gets a table-assigned id.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.velnozo.schedule.business.syllabus.ui.PgTeacher;

public class DbTeacher extends DbObject {
    private String name;
    private String desc;

    public DbTeacher() {
    }

    public DbTeacher(PgTeacher pgTeacher) {
        setRecordId(pgTeacher.getId());
        this.name = pgTeacher.getName();
        this.desc = pgTeacher.getDesc();
    }

    /**
     * A null teacher throws NullPointerException before any values are built.
     */
    public static ContentValues toContentValues(DbTeacher dbTeacher) {
        if (dbTeacher == null) {
            throw new NullPointerException("DbObject is null");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", dbTeacher.getName());
        contentValues.put("desc", dbTeacher.getDesc());
        return contentValues;
    }

    /**
     * Reads only the current row; the caller positions the cursor and closes it afterward.
     */
    public static DbTeacher fromCursor(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor is null");
        }
        DbTeacher dbTeacher = new DbTeacher();
        dbTeacher.setRecordId(cursor.getInt(cursor.getColumnIndex("_id")));
        dbTeacher.setName(cursor.getString(cursor.getColumnIndex("name")));
        dbTeacher.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
        return dbTeacher;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
