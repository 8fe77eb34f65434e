/*
 * Seeds two courses, a morning-times value of 3 and one note in the INIT state. It then checks
 * that running the upload service while logged out leaves the note untouched. After registering,
 * building the timetable must start UploadService with ACTION_UPLOAD. Running that intent must
 * make the courses, the morning times and the note readable through ad and j, and must mark the
 * local note synced.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.j;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.util.NoteQueries;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.user.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    @Test
    public void courseScreenStartsTheUploadWhichRunsOnlyWhenLoggedIn() throws Exception {
        AccountTestKit.freshModules();
        Courses.add("Maths", "Li", "A101", 0, 0, 1, 3, "all");
        Courses.add("Physics", "Wang", "B202", 0, 3, 5, 7, "all");
        AppSettings.getInstance().setMorningClassTimes(3);
        new NoteInfo(1, 100, "bring a calculator", NoteInfo.STATUS_INIT).save();
        // Logged out, the run must leave the note in STATUS_INIT.
        AccountTestKit.runUploadService();
        assertEquals(NoteInfo.STATUS_INIT, NoteQueries.queryAllNotes().get(0).getStatus());

        UserModule.getInstance().register(AccountTestKit.newEmail(), "secret1").toBlocking().first();
        Robolectric.buildActivity(CourseActivity.class).setup();
        Intent started;
        // Other services may start first, so the loop drains them until UploadService appears. If
        // it never does, getNextStartedService returns null and the loop throws.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(UploadService.class.getName()));
        assertEquals(UploadService.ACTION_UPLOAD, started.getAction());
        AccountTestKit.runUploadService(started);

        ad.a().b();
        // The value read under "course" must name both courses, and "morning_times" must be 3, as
        // set locally.
        String courses = ad.a().a(aj.REGISTERED).i("course");
        assertTrue(courses.contains("Maths") && courses.contains("Physics"));
        assertEquals(Integer.valueOf(3), ad.a().a(aj.REGISTERED).f("morning_times"));
        // Exactly one object is read under "note", and it carries the note's text in "content".
        List<j> notes = j.b("note").d();
        assertEquals(1, notes.size());
        assertEquals("bring a calculator", notes.get(0).d("content"));
        NoteInfo local = NoteQueries.queryAllNotes().get(0);
        assertEquals(NoteInfo.STATUS_SYNCED, local.getStatus());
        // The local note's uuid must equal the value of that object's b().
        assertEquals(notes.get(0).b(), local.getUuid());
    }
}
