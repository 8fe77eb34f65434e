/*
 * Holds one subject row (name, description and a color int) and converts it between PgSubject,
 * column values for the class table and cursor rows. The record id is copied from PgSubject but is
 * not written by toContentValues. The DAO's updateSubject therefore uses recordId to pick the row
 * and takes the new values from the other fields.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.velnozo.schedule.business.syllabus.ui.PgSubject;

public class DbSubject extends DbObject {
    private String name;
    private String desc;
    private int color;

    public DbSubject() {
    }

    public DbSubject(PgSubject pgSubject) {
        setRecordId(pgSubject.getId());
        this.name = pgSubject.getName();
        this.desc = pgSubject.getDesc();
        this.color = pgSubject.getColor();
    }

    /**
     * Omits _id so the same values serve an insert, where a new id is assigned, and an update,
     * where _id is matched separately; a null subject throws NullPointerException.
     */
    public static ContentValues toContentValues(DbSubject dbSubject) {
        if (dbSubject == null) {
            throw new NullPointerException("DbObject is null");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", dbSubject.getName());
        contentValues.put("desc", dbSubject.getDesc());
        contentValues.put("color", dbSubject.getColor());
        return contentValues;
    }

    /**
     * The cursor must already sit on a row that has the _id, name, color and desc columns.
     */
    public static DbSubject fromCursor(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor is null");
        }
        DbSubject dbSubject = new DbSubject();
        dbSubject.setRecordId(cursor.getLong(cursor.getColumnIndex("_id")));
        dbSubject.setName(cursor.getString(cursor.getColumnIndex("name")));
        dbSubject.setColor(cursor.getInt(cursor.getColumnIndex("color")));
        dbSubject.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
        return dbSubject;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
