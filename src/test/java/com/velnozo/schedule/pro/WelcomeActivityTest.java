/*
 * Checks the splash timing on the main looper's simulated clock. At 1900 ms nothing has started;
 * after another 100 ms the timetable intent is out and the splash is finishing. A second splash
 * left with back at 1000 ms must start nothing, even after 3000 ms more.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashOpensTimetableAfterTwoSecondsUnlessLeftWithBack() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1900 ms followed by 100 ms brackets the 2000 ms delay, so a start that comes too early
        // or too late both fail.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Back during the splash: nothing opens later.
        WelcomeActivity left = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        left.onBackPressed();
        // 3000 ms takes the clock to 4000 ms, well past the delayed start, so a pending start that
        // back did not cancel would show here.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left).getNextStartedActivity());
        // Back alone finishes the splash.
        assertTrue(left.isFinishing());
    }
}
