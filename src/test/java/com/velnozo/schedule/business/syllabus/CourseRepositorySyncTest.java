/*
 * Runs CourseModule's server sync against a brand-new account: each test rebuilds the modules,
 * registers a fresh user so its server data starts empty, and then calls upload, sync or import.
 * Every call blocks with toBlocking().first() before the test checks local NoteInfo rows,
 * AppSettings values or what the server now holds. A note's status decides what uploadNotes does
 * with it. The order in setUp matters, because the module has to be built on this test's
 * application before it is fetched.
 */
package com.velnozo.schedule.business.syllabus;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.j;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.util.NoteQueries;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.pro.AccountTestKit;
import com.velnozo.schedule.pro.Courses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CourseRepositorySyncTest {

    /**
     * Reassigned in every setUp after the modules are rebuilt, so it never points at the previous
     * test's module.
     */
    private CourseModule courses;

    @Before
    public void setUp() throws Exception {
        // Must run before getInstance below; otherwise courses would be the instance left over
        // from an earlier test.
        AccountTestKit.freshModules();
        courses = CourseModule.getInstance();
        // Each test gets a new e-mail because accounts survive from test to test within one JVM,
        // so reusing a name would fail to register.
        UserModule.getInstance().register(AccountTestKit.newEmail(), "secret1").toBlocking().first();
    }

    private static List<j> serverNotes() {
        return j.b("note").d();
    }

    /**
     * Each test puts one note per course id, so index 0 is that note; a course with no notes would
     * throw IndexOutOfBoundsException.
     */
    private static NoteInfo localNote(long courseId) {
        return NoteQueries.queryNotesByCourse(courseId).get(0);
    }

    /** Status 0: to send (created when it has no uuid yet), 1: synced, 2: to delete. */
    @Test
    public void noteSyncCreatesNewUpdatesChangedDeletesMarkedAndSkipsSynced() throws Exception {
        // All three notes start as STATUS_INIT with no uuid, so the first upload creates each one
        // on the server and gets back a uuid.
        new NoteInfo(1, 100, "first text", NoteInfo.STATUS_INIT).save();
        new NoteInfo(2, 200, "to be removed", NoteInfo.STATUS_INIT).save();
        new NoteInfo(3, 300, "as sent", NoteInfo.STATUS_INIT).save();
        courses.uploadNotes().toBlocking().first();
        assertEquals(3, serverNotes().size());
        assertEquals(NoteInfo.STATUS_SYNCED, localNote(1).getStatus());
        assertNotNull(localNote(1).getUuid());
        // Notes already here are not taken from the server a second time.
        courses.sync().toBlocking().first();
        // Three local notes plus three server copies would make six if the sync matched nothing,
        // so three shows the copies were recognised.
        assertEquals(3, NoteQueries.queryAllNotes().size());

        // Note 1 is edited and set back to STATUS_INIT, so it goes out again as an update under
        // its uuid; note 2 is marked for deletion; note 3 is edited but stays STATUS_SYNCED, so
        // upload skips it.
        NoteInfo changed = localNote(1);
        changed.setContent("second text");
        changed.setStatus(NoteInfo.STATUS_INIT);
        changed.save();
        NoteInfo removed = localNote(2);
        removed.setStatus(NoteInfo.STATUS_DELETED);
        removed.save();
        NoteInfo synced = localNote(3);
        synced.setContent("not marked");
        synced.save();
        courses.uploadNotes().toBlocking().first();

        List<j> notes = serverNotes();
        // Three notes minus the deleted one leaves two; a uuid match must carry the new text, and
        // the other note must still hold its first text, which shows unmarked edits are not sent.
        assertEquals(2, notes.size());
        for (j note : notes) {
            assertEquals(note.b().equals(changed.getUuid()) ? "second text" : "as sent", note.d("content"));
        }
        // The deleted note is also gone locally once the server has removed it, not just hidden by
        // its status.
        assertEquals(2, NoteQueries.queryAllNotes().size());
        assertEquals(NoteInfo.STATUS_SYNCED, localNote(1).getStatus());

        // A note the server refuses to create (the session is gone) stays to send.
        new NoteInfo(4, 400, "offline", NoteInfo.STATUS_INIT).save();
        // With the session ended the create call fails, yet uploadNotes still emits a value
        // instead of throwing, and note 4 keeps STATUS_INIT for a later try.
        UserModule.getInstance().logout().toBlocking().first();
        courses.uploadNotes().toBlocking().first();
        assertEquals(NoteInfo.STATUS_INIT, localNote(4).getStatus());
    }

    /** The courses kept on the server for the logged-in student. */
    private static String serverCourses() {
        return ad.c(ad.a().g()).d().a(aj.REGISTERED).i("course");
    }

    @Test
    public void aRecolouredOrDeletedCourseIsUploadedAgain() throws Exception {
        // The fourth argument is the colour, so the first upload holds "color":1; the trailing
        // comma in the check keeps a value such as 10 from matching.
        long id = courses.addCourse(Courses.course("Chemistry", "Zhao", "C303", 1, 1, 1, 2, "all"));
        courses.upload().toBlocking().first();
        assertTrue(serverCourses().contains("\"color\":1,"));
        courses.updateCourse(id, 7);
        courses.upload().toBlocking().first();
        assertTrue(serverCourses().contains("\"color\":7,"));
        // After the delete is uploaded the server list is an empty JSON array, so a removed course
        // is sent, not just left out.
        courses.deleteCourse(id);
        courses.upload().toBlocking().first();
        assertEquals("[]", serverCourses());
    }

    @Test
    public void syncTakesASettingFromTheServerOnlyWhenItIsThere() throws Exception {
        // These local values are set before the server holds any settings, so the first sync must
        // leave them as they are.
        AppSettings.getInstance().setMorningClassTimes(3);
        AppSettings.getInstance().setNightStartTime("19:30");
        courses.sync().toBlocking().first();
        assertEquals(3, AppSettings.getInstance().getMorningClassTimes());
        assertEquals("19:30", AppSettings.getInstance().getNightStartTime());

        // The server record now has morning_times 5 and night_start null; the next sync takes 5
        // but keeps "19:30", because a null value counts as not there.
        ad.a().a(aj.REGISTERED).a("morning_times", 5).a("night_start", null);
        ad.a().l();
        courses.sync().toBlocking().first();
        assertEquals(5, AppSettings.getInstance().getMorningClassTimes());
        assertEquals("19:30", AppSettings.getInstance().getNightStartTime());
    }

    @Test
    public void importFromAStudentWithoutCoursesFailsAndKeepsTheLocalOnes() throws Exception {
        // The sharer is the logged-in student, whose new account has no courses on the server, so
        // the import has nothing to take.
        String sharer = ad.a().g();
        courses.addCourse(Courses.course("Chemistry", "Zhao", "C303", 0, 1, 1, 2, "all"));
        try {
            courses.importUserCourses(sharer, true).toBlocking().first();
            // fail throws AssertionError, which is not a RuntimeException, so the catch below
            // cannot swallow it.
            fail("no courses to import");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("获取到课程为空"));
        }
        // The local course is still there after the failed import, so the local courses are not
        // cleared before the import succeeds.
        assertNotNull(courses.getCourse("Chemistry"));
    }
}
