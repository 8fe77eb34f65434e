/*
 * Opens the About screen from the timetable's menu and checks its labels, then the feedback and
 * rate buttons, each with and without an app to handle its intent. Last, the card is dragged by
 * raw touch events and should follow the pointer, then go back to where it started once released.
 * Each step depends on the one before: package manager checking stays on after the second feedback
 * tap, and the rate button succeeds only once a store activity is registered.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private static String text(CourseActivity course, int id) {
        return ((TextView) course.findViewById(id)).getText().toString();
    }

    /**
     * Down time and event time are both now; the event comes from a pool through obtain, so it is
     * recycled once it has been dispatched.
     */
    private static void touch(View card, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        card.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(CourseActivity course, int id) {
        // Idling first runs any work posted by earlier steps, so the view is in its settled state
        // when the click arrives.
        ShadowLooper.idleMainLooper();
        course.findViewById(id).performClick();
    }

    @Test
    public void aboutShowsTheAppAndSendsFeedbackRatesAndDragsCards() {
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertTrue(shadowOf(course).clickMenuItem(R.id.action_about));
        ShadowLooper.idleMainLooper();
        assertEquals("Author:Timetable team", text(course, R.id.name));
        assertEquals("Version:V1.0", text(course, R.id.version));
        assertEquals("Email:contact@mail.example", text(course, R.id.email));
        assertEquals("Weibo:sampleuser", text(course, R.id.weibo));

        tap(course, R.id.advice_btn);
        // The started activity is a chooser that wraps the mail intent in EXTRA_INTENT, so the
        // test unwraps it before checking type, address, subject and text.
        Intent mail = shadowOf(course).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Timetable", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("AppVersion:1.0"));
        // From here on, starting an activity with no handler throws, so the same tap now takes the
        // path that shows the toast.
        shadowOf(course.getApplication()).checkActivities(true);
        tap(course, R.id.advice_btn);
        assertEquals("No mail app is installed.", ShadowToast.getTextOfLatestToast());

        // Still no activity resolves the store link, so the first tap only shows a toast; after
        // resolve info is added for that exact intent, the second tap starts it.
        tap(course, R.id.like_btn);
        assertEquals("No app store is installed.", ShadowToast.getTextOfLatestToast());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velnozo.schedule.pro"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        shadowOf(course.getPackageManager()).addResolveInfoForIntent(market, store);
        tap(course, R.id.like_btn);
        assertEquals(market.getData(), shadowOf(course).getNextStartedActivity().getData());

        View card = course.findViewById(R.id.card);
        float x = card.getTranslationX(), y = card.getTranslationY();
        // Pressing at (100, 100) and moving to (150, 180) shifts the card by 50 across and 80 down
        // from where it was.
        touch(card, MotionEvent.ACTION_DOWN, 100, 100);
        touch(card, MotionEvent.ACTION_MOVE, 150, 180);
        assertEquals(x + 50, card.getTranslationX(), 0.01);
        assertEquals(y + 80, card.getTranslationY(), 0.01);
        touch(card, MotionEvent.ACTION_UP, 150, 180);
        // On release the card animates back; idling the looper for one second lets the animation
        // finish before its start position is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(x, card.getTranslationX(), 0.01);
        assertEquals(y, card.getTranslationY(), 0.01);
    }
}
