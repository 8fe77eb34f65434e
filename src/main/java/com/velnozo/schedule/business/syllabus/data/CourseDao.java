/*
 * Declares the storage operations of a course timetable: inserting courses, subjects, teachers and
 * places, looking them up by id or name, listing and deleting courses, and updating subjects.
 * Inserts return a long id, and course lookups filter by day index, class period and week type
 * string.
 */
package com.velnozo.schedule.business.syllabus.data;

import java.util.List;

public interface CourseDao {

    public long insertCourse(DbCourse dbCourse);

    public long insertPlace(DbPlace dbPlace);

    public long insertSubject(DbSubject dbSubject);

    public long insertTeacher(DbTeacher dbTeacher);

    public DbCourse queryCourseAt(int weekIndex, int classIndex, String weekType);

    public DbSubject getSubjectById(long id);

    public DbSubject getSubjectByName(String name);

    public List<DbCourse> getAllCourses();

    public List<DbCourse> getCoursesByWeek(int week, String type);

    public int updateSubject(DbSubject dbSubject);

    public DbTeacher getTeacherById(long id);

    public DbTeacher getTeacherByName(String name);

    public void deleteAllCourses();

    public int deleteCourse(long id);

    public List<DbCourse> getCoursesByWeekType(String type);

    public DbCourse getCourseById(long id);

    public DbPlace getPlaceByName(String name) ;

    public DbCourse getCourseBySubjectId(long subjectId);

    public DbPlace getPlaceById(long id);
}
