/*
 * Creates the SQLite database "SmartSyllabus" at schema version 1 with four tables: class for
 * subjects, course, teacher and place, each keyed by an autoincrement _id. SQLiteOpenHelper calls
 * onCreate only when the database does not yet exist, so editing these statements changes nothing
 * on a device that already has it.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SyllabusOpenHelper extends SQLiteOpenHelper {
    public SyllabusOpenHelper(Context context) {
        super(context, "SmartSyllabus", null, 1);
    }

    private String classTableSql() {
        return "CREATE TABLE class(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT ," +
                "desc TEXT ," +
                "color INTEGER )";
    }

    /**
     * Course rows point to the other tables only through plain subjectId, teacherId and place
     * columns, with no foreign key constraint.
     */
    private String courseTableSql() {
        return "CREATE TABLE course(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "subjectId LONG ," +
                "teacherId LONG ," +
                "place LONG ," +
                "fromClass INTEGER ," +
                "toClass INTEGER ," +
                "weekIndex INTEGER ," +
                "weekType TEXT )";
    }

    private String teacherTableSql() {
        return "CREATE TABLE teacher(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT ," +
                "desc TEXT)";
    }

    private String placeTableSql() {
        return "CREATE TABLE place(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT ," +
                "desc TEXT ," +
                "latitude LONG ," +
                "longitude LONG)";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(classTableSql());
        db.execSQL(courseTableSql());
        db.execSQL(teacherTableSql());
        db.execSQL(placeTableSql());
    }

    /**
     * Raising the version passed to super makes SQLiteOpenHelper call this method on existing
     * databases, and it leaves the tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
