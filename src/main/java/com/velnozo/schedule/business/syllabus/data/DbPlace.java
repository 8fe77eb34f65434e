/*
 * Holds one place row with a name, a description and a latitude and longitude, and converts it
 * between PgPlace, table column values and cursor rows. toContentValues leaves out the record id,
 * so inserting gives the row a new id whatever id the PgPlace carried.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.velnozo.schedule.business.syllabus.ui.PgPlace;

public class DbPlace extends DbObject {
    private String name;
    private String desc;
    /**
     * Coordinates are kept as long values, so they carry no fractional part.
     */
    private long latitude;
    private long longitude;

    public DbPlace() {
    }

    /**
     * Copies the PgPlace id into recordId; this affects only code that reads recordId, since
     * toContentValues ignores it.
     */
    public DbPlace(PgPlace pgPlace) {
        setRecordId(pgPlace.getId());
        this.name = pgPlace.getName();
        this.desc = pgPlace.getDesc();
        this.latitude = pgPlace.getLatitude();
        this.longitude = pgPlace.getLongitude();
    }

    public static ContentValues toContentValues(DbPlace dbPlace) {
        if (dbPlace == null) {
            throw new NullPointerException("DbObject is null");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", dbPlace.getName());
        contentValues.put("desc", dbPlace.getDesc());
        contentValues.put("latitude", dbPlace.getLatitude());
        contentValues.put("longitude", dbPlace.getLongitude());
        return contentValues;
    }

    /**
     * The cursor must already be on a row and must carry the _id, name, desc, latitude and
     * longitude columns.
     */
    public static DbPlace fromCursor(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor is null");
        }
        DbPlace dbPlace = new DbPlace();
        dbPlace.setRecordId(cursor.getInt(cursor.getColumnIndex("_id")));
        dbPlace.setName(cursor.getString(cursor.getColumnIndex("name")));
        dbPlace.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
        dbPlace.setLatitude(cursor.getLong(cursor.getColumnIndex("latitude")));
        dbPlace.longitude = cursor.getLong(cursor.getColumnIndex("longitude"));
        return dbPlace;
    }

    public String getDesc() {
        return desc;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
