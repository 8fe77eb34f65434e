/*
 * Holds the steps the account tests share: rebuilding the module singletons on each test's
 * application, making unused e-mail names, running the upload service on the calling thread, and
 * waiting for a toast, a finishing screen or the start of the timetable. The waits all poll a
 * condition through Courses.waitFor, and click idles the main looper so posted UI work is done
 * before the caller asserts.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests. */
public final class AccountTestKit {

    /**
     * Static, so it keeps counting for the whole JVM and names stay unique even though the modules
     * are rebuilt for each test.
     */
    private static final AtomicInteger users = new AtomicInteger();

    private AccountTestKit() {
    }

    /**
     * Robolectric keeps static fields from test to test while each test has a new application
     * and new files: the modules are made again on this test's application, as MyApplication does.
     */
    public static void freshModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each instance field is set to null so that init makes a new module rather than keeping
        // one bound to an older application; a renamed field would make getDeclaredField throw
        // NoSuchFieldException.
        setStatic(CourseModule.class, "instance", null);
        setStatic(UserModule.class, "instance", null);
        CourseModule.init(app);
        UserModule.init(app);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A user name not taken on the stand-in service, which lives as long as the JVM. */
    public static String newEmail() {
        // The counter starts at zero, so the first call gives the name with 1, the next with 2,
        // and so on.
        return "student" + users.incrementAndGet() + "@example.com";
    }

    /** What CourseActivity starts: UploadService with ACTION_UPLOAD, run on this thread. */
    public static void runUploadService() {
        runUploadService(new Intent(RuntimeEnvironment.getApplication(), UploadService.class)
                .setAction(UploadService.ACTION_UPLOAD));
    }

    static void runUploadService(Intent intent) {
        // onHandleIntent is called directly instead of on the service's worker thread, so the
        // upload is over when this returns.
        Robolectric.buildIntentService(UploadService.class, intent).create().get().onHandleIntent(intent);
    }

    /** Waits for a toast with this start and end (server errors come wrapped). */
    public static void waitForToast(final String start, final String end) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                // The check for null is needed because no toast may have been shown yet; both ends
                // are matched because the middle of the message can vary.
                return toast != null && toast.startsWith(start) && toast.endsWith(end);
            }
        });
    }

    static void waitForFinish(final Activity activity) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits until the screen has started the timetable screen. */
    static void waitForCourseActivity(final Activity activity) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the intent in the queue, so the test can still take it afterwards
                // with getNextStartedActivity.
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(CourseActivity.class.getName());
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
