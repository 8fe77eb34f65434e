/*
 * Robolectric tests of the login screen against an account that setUp fills as another device
 * would. It registers, stores two courses, two settings and a note, and uploads them. It then logs
 * out and wipes the local data. The first test walks through the form checks and a wrong password,
 * then logs in and expects everything back. The second logs in with a local course present and
 * checks that the two buttons of the replace-or-merge dialog replace the local course or keep it.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.util.NoteQueries;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.velnozo.schedule.pro.AccountTestKit.click;
import static com.velnozo.schedule.pro.AccountTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new address per test, so each run gets its own account.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        // Fresh modules come before any account or course work.
        AccountTestKit.freshModules();
        email = AccountTestKit.newEmail();
        // Another device: signs up, stores two courses, a setting and a note, and syncs them up.
        UserModule.getInstance().register(email, "secret1").toBlocking().first();
        Courses.add("Maths", "Li", "A101", 0, 0, 1, 3, "all");
        // Physics goes in at weekday 3, classes 5 to 7; after login the first test checks that
        // fromClass is still 5.
        Courses.add("Physics", "Wang", "B202", 0, 3, 5, 7, "all");
        // These are the values the login test reads back: 3 morning classes and a 19:30 night
        // start.
        AppSettings.getInstance().setMorningClassTimes(3);
        AppSettings.getInstance().setNightStartTime("19:30");
        // A note for course 1 at timestamp 100 in its initial status; after login it must come
        // back synced.
        new NoteInfo(1, 100, "bring a calculator", NoteInfo.STATUS_INIT).save();
        AccountTestKit.runUploadService();
        // Logging out clears the settings; the courses and notes go too, as on a new phone.
        UserModule.getInstance().logout().toBlocking().first();
        // Courses and notes are wiped by hand, so anything present after login came from the
        // account.
        CourseModule.getInstance().reset();
        for (NoteInfo note : NoteQueries.queryAllNotes()) {
            note.delete();
        }
    }

    @Test
    public void checksThenLogsInAndBringsBackCoursesSettingsAndNotes() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty form, the username is checked first.
        click(activity, R.id.login_commit);
        assertEquals(activity.getString(R.string.username_invalid), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.username, "not-an-email");
        // A badly formed username with no password fails on the password, so the email format is
        // checked last.
        click(activity, R.id.login_commit);
        assertEquals(activity.getString(R.string.password_invalid), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login_commit);
        assertEquals(activity.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.username, email);
        // The right email with a wrong password must fail and leave the user logged out.
        type(activity, R.id.password, "secret2");
        click(activity, R.id.login_commit);
        AccountTestKit.waitForToast("Login Fail", "wrong password");
        assertFalse(UserModule.getInstance().isLoggedIn());

        type(activity, R.id.password, "secret1");
        click(activity, R.id.login_commit);
        // Waits until the login hands over to the course screen.
        AccountTestKit.waitForCourseActivity(activity);
        assertNotNull(CourseModule.getInstance().getCourse("Maths"));
        // fromClass 5 shows that the course came back with its fields, not just its name.
        assertEquals(5, CourseModule.getInstance().getCourse("Physics").getFromClass());
        assertEquals(3, AppSettings.getInstance().getMorningClassTimes());
        assertEquals("19:30", AppSettings.getInstance().getNightStartTime());
        List<NoteInfo> notes = NoteQueries.queryAllNotes();
        assertEquals(1, notes.size());
        assertEquals("bring a calculator", notes.get(0).getContent());
        // The note comes back already marked as synced.
        assertEquals(NoteInfo.STATUS_SYNCED, notes.get(0).getStatus());
    }

    /** Logs in with a course on this phone, answers the replace-or-merge question. */
    private void logInWithLocalCourseAndAnswer(int button) throws Exception {
        // Chemistry is on this phone before login (weekday 1, class 1), so the app has something
        // to ask about.
        Courses.add("Chemistry", "Zhao", "C303", 0, 1, 1, 2, "all");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.username, email);
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login_commit);
        // The question appears only after the login call returns, so the test polls for an
        // AlertDialog.
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(0x7f07007d),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        AccountTestKit.waitForCourseActivity(activity);
    }

    @Test
    public void localCoursesAreReplacedOrKeptAsAnswered() throws Exception {
        // Positive replaces: the local Chemistry is gone and the account's Maths is present.
        logInWithLocalCourseAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertNull(CourseModule.getInstance().getCourse("Chemistry"));
        assertNotNull(CourseModule.getInstance().getCourse("Maths"));

        // For the second round, Chemistry is added again before the next login.
        UserModule.getInstance().logout().toBlocking().first();
        // Negative merges: the local course and the account's courses both stay.
        logInWithLocalCourseAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(CourseModule.getInstance().getCourse("Chemistry"));
        assertNotNull(CourseModule.getInstance().getCourse("Physics"));
    }
}
