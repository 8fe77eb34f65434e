/*
 * Checks the slot conflict rules of CourseRepository on courses added with the Courses helper to a
 * store that is emptied first. A slot conflicts when the weekday matches, the class ranges overlap
 * with toClass exclusive, and the week types meet ("all" meets both "single" and "double").
 */
package com.velnozo.schedule.business.syllabus;

import com.velnozo.schedule.pro.Courses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseRepositoryTest {

    private CourseRepository repository;

    @Before
    public void setUp() {
        Courses.clear();
        // The cast only works because CourseModule.getInstance returns a CourseRepository.
        repository = (CourseRepository) CourseModule.getInstance();
    }

    @Test
    public void slotsConflictByWeekdayClassRangeAndWeekType() {
        Courses.add("Maths", "Ada", "R101", 1, 0, 2, 4, "single");
        Courses.add("Art", "Leo", "R303", 3, 1, 0, 1, "all");

        // Maths is on weekday 0, classes 2 and 3 (2 to 4, exclusive end), single weeks, so classes
        // 2 and 3 conflict and classes 1 and 4 do not.
        assertTrue(repository.checkConflict(0, 2, "single"));
        assertTrue(repository.checkConflict(0, 3, "single"));
        assertFalse(repository.checkConflict(0, 4, "single")); // toClass is exclusive
        assertFalse(repository.checkConflict(0, 1, "single"));
        assertFalse(repository.checkConflict(0, 2, "double"));
        assertTrue(repository.checkConflict(0, 2, "all"));
        assertFalse(repository.checkConflict(1, 2, "single"));
        // Art sits on weekday 1, class 0, every week, so a double-week course there meets it.
        assertTrue(repository.checkConflict(1, 0, "double"));

        // The same slot is refused for the same week type and kept for the other one.
        assertEquals(-1, Courses.add("Physics", "Max", "R202", 2, 0, 2, 4, "single"));
        // Courses.add returns -1 when the slot is refused and a positive id when the course is
        // stored.
        assertTrue(Courses.add("Physics", "Max", "R202", 2, 0, 2, 4, "double") > 0);
        // An every-week course is refused where a course of either week type sits.
        assertEquals(-1, Courses.add("Music", "Eve", "R404", 4, 0, 2, 4, "all"));
    }

    @Test
    public void aCourseWithoutSubjectCanBeRecolouredAndStillLoads() {
        // The subject is only a space; after recolouring, thisWeek still returns the course, so a
        // blank subject name does not drop it from loading.
        long id = Courses.add(" ", "Ada", "R101", 1, 2, 0, 1, "all");
        repository.updateCourse(id, 5);
        assertEquals(1, Courses.thisWeek().size());
    }
}
