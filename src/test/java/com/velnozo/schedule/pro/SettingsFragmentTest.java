/*
 * Opens settings from the timetable's menu and checks that the notify, style and class-time
 * entries each start their own screen, and that back brings the timetable fragment back into the
 * container. tap idles the main looper before clicking, so pending fragment work is done, then
 * returns the class of the activity the click started.
 */
package com.velnozo.schedule.pro;

import com.velnozo.schedule.pro.card.CourseTableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * If the click started nothing, getNextStartedActivity returns null and the chained call
     * throws, which fails the test.
     */
    private static String tap(CourseActivity course, int id) {
        // Runs pending main-thread tasks so the fragment's views exist before findViewById looks
        // for the entry.
        ShadowLooper.idleMainLooper();
        course.findViewById(id).performClick();
        return shadowOf(course).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsOpenReminderThemeAndClassTimeScreens() {
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertTrue(shadowOf(course).clickMenuItem(R.id.action_settings));
        // Fragment transactions commit on the main looper, so it is idled before the container is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(course.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);

        assertEquals(NotifySettingActivity.class.getName(), tap(course, R.id.notify));
        assertEquals(StyleSettingActivity.class.getName(), tap(course, R.id.style));
        assertEquals(ClassTimeSettingsActivity.class.getName(), tap(course, R.id.course));

        // back brings the timetable again
        course.onBackPressed();
        // Idling lets the back-stack pop take effect before the fragment is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(course.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CourseTableFragment);
    }
}
