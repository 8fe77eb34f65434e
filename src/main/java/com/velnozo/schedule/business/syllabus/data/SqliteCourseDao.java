/*
 * Implements the course storage on an SQLite database that is opened writable once in the
 * constructor and shared by every method. Each method builds a selection with ? placeholders, runs
 * it on the course, class (subjects), teacher or place table, and maps rows through the row
 * classes' fromCursor and toContentValues. Single-row lookups return the first matching row or
 * null, and list queries return every match sorted by fromClass. Course rows stored with week type
 * "all" match every week type in the filtered course queries.
 */
package com.velnozo.schedule.business.syllabus.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SqliteCourseDao implements CourseDao {
    private SyllabusOpenHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * getWritableDatabase opens the database file and creates the tables via
     * SyllabusOpenHelper.onCreate on first use; the handle is then kept in database for all later
     * calls.
     */
    public SqliteCourseDao(Context context){
        dbHelper = new SyllabusOpenHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    @Override
    public long insertCourse(DbCourse dbCourse) {
        // Returns -1 when the slot is already taken; otherwise it returns the new row id from
        // insert, which itself returns -1 on failure. Example: with a course stored as "all" on
        // weekIndex 2, classes 1 to 3, inserting a "single" course with the same day and classes
        // finds it and returns -1. A course at classes 1 to 4 is not blocked, since only an
        // identical fromClass/toClass pair counts.
        long result = -1;
        //查询slot是否存在
        if(queryCourseSlot(dbCourse.getWeekIndex(),dbCourse.getFromClass(),dbCourse.getToClass(),dbCourse.getWeekType())== null){
            ContentValues contentValues = DbCourse.toContentValues(dbCourse);
            result = database.insert("course", null, contentValues);
        }
        return result;
    }

    @Override
    public long insertPlace(DbPlace dbPlace) {
        ContentValues contentValues = DbPlace.toContentValues(dbPlace);
        return database.insert("place", null, contentValues);
    }

    @Override
    public long insertSubject(DbSubject dbSubject) {
        ContentValues contentValues = DbSubject.toContentValues(dbSubject);
        return database.insert("class", null, contentValues);
    }

    @Override
    public long insertTeacher(DbTeacher dbTeacher) {
        ContentValues contentValues = DbTeacher.toContentValues(dbTeacher);
        return database.insert("teacher", null, contentValues);
    }

    /**
     * Returns the first course in exactly this slot whose weekType is the given one or "all", else
     * null. For "all" a course of any week type counts.
     */
    public DbCourse queryCourseSlot(int weekIndex, int fromClass, int toClass, String weekType){
        DbCourse dbCourse = null;
        // The trailing ? = ? compares the weekType argument with the literal "all" and is true
        // only when the caller passes "all", which switches off the week type filter; the seven
        // arguments fill the placeholders in order.
        String selection = "weekIndex = ? and fromClass = ? and toClass = ? and (weekType = ? or weekType = ? or ? = ?)";
        String[] selectionArgs = {
                String.valueOf(weekIndex),
                String.valueOf(fromClass),
                String.valueOf(toClass),
                weekType,
                "all",
                weekType,
                "all"
        };
        Cursor cursor = database.query("course", null, selection, selectionArgs, null, null, "fromClass");
        while (cursor.moveToNext()) {
            dbCourse = DbCourse.fromCursor(cursor);
            Log.d("", "QueryCourse-DbCourseObject:" + dbCourse.toString());
            break;
        }
        cursor.close();
        return dbCourse;
    }

    @Override
    public DbCourse queryCourseAt(int weekIndex, int classIndex, String weekType) {
        DbCourse dbCourse = null;
        // Finds the course covering one class period: fromClass is inclusive and toClass
        // exclusive, so a course with fromClass 1 and toClass 3 matches classIndex 1 and 2 but not
        // 3.
        String sql = "weekIndex = ? and fromClass <= ? and toClass > ? and (weekType = ? or weekType = ?)";
        String[] selectionArgs = {
                String.valueOf(weekIndex),
                String.valueOf(classIndex),
                String.valueOf(classIndex),
                weekType,
                "all"
        };
        // For "all" the week type condition is dropped and the argument array shrinks to three, so
        // its length matches the three placeholders; a course of any week type then matches.
        if ("all".equals(weekType)) {
            sql = "weekIndex = ? and fromClass <= ? and toClass > ? ";
            selectionArgs = new String[]{
                    String.valueOf(weekIndex),
                    String.valueOf(classIndex),
                    String.valueOf(classIndex)
            };
        }
        // Sorted by fromClass, so when several courses cover the period, the one starting earliest
        // is returned.
        Cursor cursor = database.query("course",null, sql,selectionArgs,null,null,"fromClass");
        Log.d("","SQL:"+ sql+",value:" + weekIndex +","+ classIndex +"," + weekType);
        while (cursor.moveToNext()){
            dbCourse = DbCourse.fromCursor(cursor);
            Log.d("","QueryCourse-DbCourseObject:" + dbCourse.toString());
            break;
        }
        cursor.close();
        return dbCourse;
    }

    @Override
    public DbSubject getSubjectById(long id) {
        // Subjects live in the class table; returns the row with this _id, or null.
        String selection = "_id = ?";
        String[] selectionArgs = {
                String.valueOf(id)
        };
        DbSubject dbSubject = null;
        Cursor cursor = database.query("class",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbSubject = DbSubject.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbSubject;
    }

    @Override
    public DbSubject getSubjectByName(String name) {
        // LIKE treats the name as a pattern, so % and _ in it act as wildcards and, in SQLite,
        // ASCII letters match regardless of case; the first matching subject is returned, or null.
        String selection = "name like ?";
        String[] selectionArgs = {
                name
        };
        DbSubject dbSubject = null;
        Cursor cursor = database.query("class",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbSubject = DbSubject.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbSubject;
    }

    @Override
    public List<DbCourse> getAllCourses() {
        String sortOrder = "fromClass";
        List<DbCourse> dbCourseList = new ArrayList<>();
        Cursor cursor = database.query(
                "course",
                null,
                null,
                null,
                null,
                null,
                sortOrder
        );
        while (cursor.moveToNext()) {
            DbCourse dbCourse = DbCourse.fromCursor(cursor);
            dbCourseList.add(dbCourse);
        }
        cursor.close();
        return dbCourseList;
    }

    @Override
    public List<DbCourse> getCoursesByWeek(int week, String weekType) {
        // Lists one day's courses of the given week type plus those stored as "all"; passing "all"
        // drops the week type condition, so every course on that day is listed.
        String sql = "weekIndex = ? and (weekType = ? or weekType = ?)";
        String[] selectionArgs = {
                String.valueOf(week),
                weekType,
                "all"
        };
        if ("all".equals(weekType)) {
            sql = "weekIndex = ?";
            selectionArgs = new String[]{
                    String.valueOf(week)
            };
        }
        String sortOrder = "fromClass";
        Cursor cursor = database.query("course",null, sql,selectionArgs,null,null,sortOrder);
        List<DbCourse> list = new ArrayList<>();
        while (cursor.moveToNext()){
            DbCourse dbCourse = DbCourse.fromCursor(cursor);
            list.add(dbCourse);
        }
        cursor.close();
        return list;
    }

    @Override
    public int updateSubject(DbSubject dbSubject) {
        // Matches the row by recordId and overwrites name, desc and color; returns the number of
        // rows changed, which is 0 when no subject has that id.
        ContentValues contentValues = DbSubject.toContentValues(dbSubject);
        String selection = "_id = ?";
        String[] selectionArgs = {
            String.valueOf(dbSubject.getRecordId())
        };
        return database.update("class",contentValues,selection,selectionArgs);
    }

    @Override
    public DbTeacher getTeacherById(long id) {
        String selection = "_id = ?";
        String[] selectionArgs = {
                String.valueOf(id)
        };
        DbTeacher dbTeacher = null;
        Cursor cursor = database.query("teacher",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbTeacher = DbTeacher.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbTeacher;
    }

    @Override
    public DbTeacher getTeacherByName(String name) {
        // Same LIKE pattern match as getSubjectByName, applied to the teacher table.
        String selection = "name like ?";
        String[] selectionArgs = {
                name
        };
        DbTeacher dbTeacher = null;
        Cursor cursor = database.query("teacher",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbTeacher = DbTeacher.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbTeacher;
    }

    @Override
    public void deleteAllCourses() {
        // Removes every course row but leaves subjects, teachers and places untouched.
        database.delete("course",null,null);
    }

    @Override
    public int deleteCourse(long id) {
        String selection = "_id = ?";
        String[] selectionArgs = {
                String.valueOf(id)
        };
        return database.delete("course",selection,selectionArgs);
    }

    @Override
    public List<DbCourse> getCoursesByWeekType(String type) {
        // Unlike getCoursesByWeek there is no special case here: passing "all" returns only
        // courses stored as "all", since both placeholders then hold the same value.
        String selection = "weekType = ? or weekType = ?";
        String[] selectionArgs = {
                type,"all"
        };
        List<DbCourse> list = new ArrayList<>();
        String sortOrder = "fromClass";
        Cursor cursor = database.query("course",null,selection,selectionArgs,null,null,sortOrder);
        while (cursor.moveToNext()){
            DbCourse dbCourse = DbCourse.fromCursor(cursor);
            list.add(dbCourse);
        }
        cursor.close();
        return list;
    }

    @Override
    public DbCourse getCourseById(long id) {
        String selection = "_id = ?";
        String[] selectionArgs = {
                String.valueOf(id)
        };
        DbCourse dbCourse = null;
        Cursor cursor = database.query("course",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbCourse = DbCourse.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbCourse;
    }

    @Override
    public DbPlace getPlaceByName(String name) {
        // Same LIKE pattern match as getSubjectByName, applied to the place table.
        String selection = "name like ?";
        String[] selectionArgs = {
                name
        };
        DbPlace dbPlace = null;
        Cursor cursor = database.query("place",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbPlace = DbPlace.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbPlace;
    }

    @Override
    public DbCourse getCourseBySubjectId(long subjectId) {
        // Returns one course that uses this subject, or null; no order is given, so with several
        // such courses which one comes first is not fixed.
        String selection = "subjectId = ?";
        String[] selectionArgs = {
                String.valueOf(subjectId)
        };
        DbCourse dbCourse = null;
        Cursor cursor = database.query("course",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbCourse = DbCourse.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbCourse;
    }

    @Override
    public DbPlace getPlaceById(long id) {
        String selection = "_id = ?";
        String[] selectionArgs = {
                String.valueOf(id)
        };
        DbPlace dbPlace = null;
        Cursor cursor = database.query("place",null,selection,selectionArgs,null,null,null);
        while (cursor.moveToNext()){
            dbPlace = DbPlace.fromCursor(cursor);
            break;
        }
        cursor.close();
        return dbPlace;
    }
}
