/*
 * Moves the splash forward by two simulated seconds and builds the timetable from the intent the
 * splash started. It then prints the toolbar title, the week header and the weekday headers, and
 * saves the drawn decor view as a PNG. Nothing is asserted, so failures show only as exceptions,
 * such as a null intent.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on Robolectric (not a test; run it with mvn -B test -Dtest=StartApp): the
 * application and the launcher start, the splash passes, and the timetable is shown, printed and
 * drawn to target/timetable.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds of simulated looper time let the splash's delayed start fire. With less
        // time, getNextStartedActivity returns null and the next line throws.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("Splash finished: " + welcome.isFinishing() + ", next: " + next.getComponent().getClassName());

        // Passing the splash's own intent starts the timetable with whatever extras the splash
        // set.
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, next).setup().get();
        // Twenty rounds of a 50 ms real sleep, each followed by a looper idle, give background
        // loading about a second to post its results. Idling alone does not wait for work on other
        // threads.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = course.getWindow().getDecorView();
        System.out.println("Title: " + course.getToolbar().getTitle());
        System.out.println("Week number: " + ((TextView) course.findViewById(R.id.header_title)).getText());
        List<String> headers = new ArrayList<>();
        // collectTexts gathers the header texts depth-first, in child order.
        collectTexts(course.findViewById(R.id.table_column_layout), headers);
        System.out.println("Weekdays: " + headers);

        // The bitmap takes the laid-out size of the decor view. A view not yet laid out has width
        // 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target directory is missing.
        try (FileOutputStream out = new FileOutputStream("target/timetable.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/timetable.png");
    }

    /**
     * Recurses depth-first. A TextView adds its text and is not descended into, any other
     * ViewGroup passes each child in order, and other views are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
