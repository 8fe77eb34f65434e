package com.velnozo.schedule.business.syllabus;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.pro.Courses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseRepositoryTest {

    private CourseRepository repository;

    @Before
    public void setUp() {
        Courses.clear();
        repository = (CourseRepository) CourseModule.getInstance();
    }

    @Test
    public void thisWeeksCoursesFollowTheParityOfTheWeekIndex() {
        Courses.add("Maths", "Ada", "R101", 1, 0, 0, 2, "single");
        Courses.add("Physics", "Max", "R202", 2, 1, 2, 4, "double");
        Courses.add("Art", "Leo", "R303", 3, 2, 4, 5, "all");
        Courses.add("Late", "Leo", "R303", 3, 3, 11, 12, "all"); // past the day's 10 classes

        AppSettings.getInstance().setCurrentWeekIndex(3);
        assertEquals("single", repository.getWeekType());
        assertEquals("[Maths, Art]", names(repository.getCourses().toBlocking().first()));
        AppSettings.getInstance().setCurrentWeekIndex(4);
        assertEquals("double", repository.getWeekType());
        assertEquals("[Physics, Art]", names(repository.getCourses().toBlocking().first()));
    }

    @Test
    public void slotsConflictByWeekdayClassRangeAndWeekType() {
        Courses.add("Maths", "Ada", "R101", 1, 0, 2, 4, "single");
        Courses.add("Art", "Leo", "R303", 3, 1, 0, 1, "all");

        assertTrue(repository.checkConflict(0, 2, "single"));
        assertTrue(repository.checkConflict(0, 3, "single"));
        assertFalse(repository.checkConflict(0, 4, "single")); // toClass is exclusive
        assertFalse(repository.checkConflict(0, 1, "single"));
        assertFalse(repository.checkConflict(0, 2, "double"));
        assertTrue(repository.checkConflict(0, 2, "all"));
        assertFalse(repository.checkConflict(1, 2, "single"));
        assertTrue(repository.checkConflict(1, 0, "double"));

        // The same slot is refused for the same week type and kept for the other one.
        assertEquals(-1, Courses.add("Physics", "Max", "R202", 2, 0, 2, 4, "single"));
        assertTrue(Courses.add("Physics", "Max", "R202", 2, 0, 2, 4, "double") > 0);
    }

    @Test
    public void colourBelongsToTheSubjectOfEveryCourse() {
        long first = Courses.add("Maths", "Ada", "R101", 1, 0, 0, 2, "all");
        Courses.add("Maths", "Ada", "R101", 5, 1, 0, 2, "all"); // the latest colour wins
        assertEquals("[5, 5]", colours());
        repository.updateCourse(first, 7);
        assertEquals("[7, 7]", colours());
    }

    private static String names(List<PgCourse> courses) {
        List<String> names = new ArrayList<>();
        for (PgCourse course : courses) {
            names.add(course.getPgSubject().getName());
        }
        return names.toString();
    }

    private static String colours() {
        List<Integer> colours = new ArrayList<>();
        for (PgCourse course : Courses.thisWeek()) {
            colours.add(course.getPgSubject().getColor());
        }
        return colours.toString();
    }
}
