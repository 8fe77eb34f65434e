/*
 * Keeps the timetable's courses in a local store and moves them, the timetable settings and notes
 * to and from a remote user record. Local writes go through addCourse, which resolves the subject,
 * teacher and place by name before it inserts the course row. Reads build PgCourse views by
 * joining each DbCourse with its subject, teacher and place, and cap toClass at the configured
 * class count. The remote methods return deferred Observables, so no work runs until subscription.
 * Their failures are thrown through Exceptions.propagate and reach subscribers as errors.
 */
package com.velnozo.schedule.business.syllabus;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.ay;
import com.b.a.j;
import com.b.a.y;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnozo.note.data.NoteInfo;
import com.velnozo.note.util.NoteQueries;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.data.CourseDao;
import com.velnozo.schedule.business.syllabus.data.DbCourse;
import com.velnozo.schedule.business.syllabus.data.DbPlace;
import com.velnozo.schedule.business.syllabus.data.DbSubject;
import com.velnozo.schedule.business.syllabus.data.DbTeacher;
import com.velnozo.schedule.business.syllabus.data.SqliteCourseDao;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.business.syllabus.ui.PgPlace;
import com.velnozo.schedule.business.syllabus.ui.PgSubject;
import com.velnozo.schedule.business.syllabus.ui.PgTeacher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.grandcentrix.tray.c_2;
import rx.Observable;
import rx.functions.Func0;

/**
 * Course storage on top of CourseDao. The "synced" flag in settingsStore tracks whether local
 * courses still need to go out through upload: every added, deleted, restored or recoloured
 * course clears it, and a successful upload or sync sets it.
 */
public class CourseRepository extends CourseModule {

    /**
     * Every course, subject, teacher and place read or write here goes through this one DAO, which
     * the constructor builds.
     */
    CourseDao courseDao;

    /**
     * Holds the "synced" flag that upload and sync share with every local change. It is built from
     * the same context as the DAO.
     */
    c_2 settingsStore;

    /**
     * Holds the last row taken out by deleteCourse, or null when none is waiting.
     * restoreRemovedCourse uses it once and clears it.
     */
    DbCourse removedCourse;

    public CourseRepository(Context context) {
        courseDao = new SqliteCourseDao(context);
        settingsStore = new c_2(context);
    }

    /**
     * Week parity comes from the current week index: an even index such as 4 gives "double" and an
     * odd one such as 5 gives "single". loadCourses and loadCoursesByWeekday filter by this
     * string.
     */
    final String getWeekType() {
        final int index = AppSettings.getInstance().getCurrentWeekIndex();
        return index % 2 == 0 ? "double" : "single";
    }

    /**
     * Subjects, teachers and places are reused by name, so there is one row per name. The course
     * row is refused (-1) when its slot is already held for its week type, so adding the same
     * course twice leaves one row.
     */
    @Override
    public long addCourse(PgCourse courseData) {
        // A null subject leaves subjectId at 0. A subject with a null or blank name keeps the id
        // it already carries, with no lookup or insert.
        PgSubject subject = courseData.getPgSubject();
        long subjectId = 0;
        if (subject != null) {
            subjectId = subject.getId();
            if (subject.getName() != null && !subject.getName().trim().isEmpty()) {
                DbSubject dbSubject = courseDao.getSubjectByName(subject.getName());
                if (dbSubject == null) {
                    subjectId = saveSubject(subject);
                } else {
                    subjectId = dbSubject.getRecordId();
                    // An existing subject takes the incoming color. Adding a course with a new
                    // color for a known subject therefore recolors every course on that subject.
                    if (dbSubject.getColor() != subject.getColor()) {
                        dbSubject.setColor(subject.getColor());
                        courseDao.updateSubject(dbSubject);
                    }
                }
            }
        }
        PgTeacher teacher = courseData.getPgTeacher();
        long teacherId = 0;
        if (teacher != null) {
            // Teachers and places follow the same steps as subjects, except that an existing row
            // is reused as it is and none of its fields is updated.
            teacherId = courseData.getPgTeacher().getId();
            if (teacher.getName() != null && !teacher.getName().trim().isEmpty()) {
                DbTeacher teacherDb = courseDao.getTeacherByName(teacher.getName());
                if (teacherDb == null) {
                    teacherId = saveTeacher(teacher);
                } else {
                    teacherId = teacherDb.getRecordId();
                }
            }
        }
        PgPlace place = courseData.getPgPlace();
        long placeId = 0;
        if (place != null) {
            placeId = place.getId();
            if (place.getName() != null && !place.getName().trim().isEmpty()) {
                DbPlace placeDb = courseDao.getPlaceByName(place.getName());
                if (placeDb == null) {
                    placeId = savePlace(place);
                } else {
                    placeId = placeDb.getRecordId();
                }
            }
        }

        // The three resolved ids become the course row's foreign keys. An id stays 0 when that
        // part of courseData was null.
        DbCourse course = new DbCourse(
                placeId,
                subjectId,
                teacherId,
                courseData
        );
        long rowId = courseDao.insertCourse(course);
        // This must come after the insert. It makes the next upload run, because upload
        // returns at once while "synced" is true.
        settingsStore.a("synced", false);
        return rowId;
    }

    /**
     * Each save method inserts a new row without checking the name and returns the id from the
     * insert, which addCourse stores as a foreign key. Reuse by name happens only through
     * addCourse.
     */
    public long savePlace(PgPlace place) {
        DbPlace dbPlace = new DbPlace(place);
        return courseDao.insertPlace(dbPlace);
    }

    public long saveSubject(PgSubject subject) {
        DbSubject dbSubject = new DbSubject(subject);
        return courseDao.insertSubject(dbSubject);
    }

    public long saveTeacher(PgTeacher teacher) {
        DbTeacher dbTeacher = new DbTeacher(teacher);
        return courseDao.insertTeacher(dbTeacher);
    }


    /**
     * Finds the subject row by name, then the single course that getCourseBySubjectId returns for
     * it. Returns null when either lookup finds nothing. When several courses share a subject,
     * only that one course comes back.
     */
    @Override
    public PgCourse getCourse(String name) {
        DbSubject subject = courseDao.getSubjectByName(name);
        if (subject != null) {
            DbCourse course = courseDao.getCourseBySubjectId(subject.getRecordId());
            if (course != null) {
                final DbPlace place = courseDao.getPlaceById(course.getPlace());
                final DbTeacher teacher = courseDao.getTeacherById(course.getTeacherId());
                return new PgCourse(
                        course,
                        subject,
                        teacher,
                        place
                );
            }
        }
        return null;
    }

    /**
     * Fetches the course list stored for userId and adds each course through addCourse, optionally
     * wiping the local courses first. Each failure is thrown by Exceptions.propagate, and the
     * defer delivers it as onError.
     */
    @Override
    public Observable<Boolean> importUserCourses(final String userId, final boolean clearFirst) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                y userResult = ad.c(userId);
                if (userResult.c()) {
                    Gson gson = new Gson();
                    // The course list arrives as one JSON string field. It is parsed with a
                    // TypeToken so Gson builds PgCourse elements rather than generic maps.
                    String coursesJson = ((ad) userResult.d()).a(aj.REGISTERED).i("course");
                    List<PgCourse> courses = gson.fromJson(coursesJson, new TypeToken<List<PgCourse>>() {
                    }.getType());
                    // Exceptions.propagate throws here, so a null or empty list ends the call with
                    // an error, and nothing below it runs.
                    if (courses == null || courses.isEmpty()) {
                        rx.exceptions.Exceptions.propagate(new NetworkErrorException("获取到课程为空"));
                    }
                    // The table is reset only after userResult.c() is true and the list is parsed, so
                    // existing rows stay when that check fails.
                    if (clearFirst) {
                        reset();
                    }
                    // Because each course passes through addCourse, subjects, teachers and places
                    // are matched by name, and the synced flag is cleared.
                    for (PgCourse course : courses) {
                        addCourse(course);
                    }
                    return Observable.just(true);
                } else {
                    rx.exceptions.Exceptions.propagate(userResult.a());
                    return Observable.just(false);
                }

            }
        });


    }

    @Override
    public void deleteCourse(long courseId) {
        // Only the latest deleted row is kept, so restoreRemovedCourse can restore one deletion,
        // not several.
        removedCourse = courseDao.getCourseById(courseId);
        // The row must be read before this delete, because afterwards it is gone. If getCourseById
        // yields null for an unknown id, an earlier held deletion can no longer be restored.
        courseDao.deleteCourse(courseId);
        settingsStore.a("synced", false);
    }

    /**
     * Recolors by course id. An unknown id, or a course whose subject has no row, changes nothing
     * and leaves the synced flag as it was.
     */
    @Override
    public void updateCourse(long courseId, int color) {
        DbCourse course = courseDao.getCourseById(courseId);
        if (course != null) {
            DbSubject subject = courseDao.getSubjectById(course.getSubjectId());
            // The color lives on the subject, so this recolors every course that shares the
            // subject. A course added without a subject has none to recolor.
            if (subject != null) {
                subject.setColor(color);
                courseDao.updateSubject(subject);
                settingsStore.a("synced", false);
            }
        }
    }

    /**
     * Calls the callback synchronously on the caller's thread, with null when no row has that id.
     * The subject, teacher or place in the view can be null when its id has no row.
     */
    @Override
    public void loadCourse(Callback<PgCourse> callback, long courseId) {
        DbCourse course = courseDao.getCourseById(courseId);
        if (course == null) {
            callback.onResult(null);
        } else {
            // The cap applies only to this in-memory row and is not written back. For example,
            // toClass 18 with 10 classes a day shows as 10.
            if (course.getToClass() > AppSettings.getInstance().getTotalClassTimes()) {
                course.setToClass(AppSettings.getInstance().getTotalClassTimes());
            }
            final DbSubject subject = courseDao.getSubjectById(course.getSubjectId());
            final DbPlace place = courseDao.getPlaceById(course.getPlace());
            final DbTeacher teacher = courseDao.getTeacherById(course.getTeacherId());
            final PgCourse viewCourse = new PgCourse(
                    course,
                    subject,
                    teacher,
                    place
            );
            callback.onResult(viewCourse);
        }
    }

    /**
     * True when the DAO holds a course at that weekday, position and week type. Callers supply the
     * week type themselves, for example from getWeekType.
     */
    @Override
    public boolean checkConflict(int weekday, int position, String weekType) {
        return courseDao.queryCourseAt(weekday, position, weekType) != null;
    }

    /**
     * Deferred, so the database is read at subscription time on the subscribing thread. Each
     * subscription reads it again.
     */
    @Override
    public Observable<List<PgCourse>> getCourses() {
        return Observable.defer(new Func0<Observable<List<PgCourse>>>() {
            @Override
            public Observable<List<PgCourse>> call() {
                return loadCourses();
            }
        });

    }

    /**
     * A null list and an empty list from the DAO both count as empty. The whole list is loaded
     * only to test whether it has any rows.
     */
    @Override
    public boolean isEmpty() {
        final List<DbCourse> dbCourses = courseDao.getAllCourses();
        if (dbCourses == null || dbCourses.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Deferred in the same way as getCourses, but limited to today's weekday and the current week
     * type.
     */
    @Override
    public Observable<List<PgCourse>> getTodayCourses() {
        return Observable.defer(new Func0<Observable<List<PgCourse>>>() {
            @Override
            public Observable<List<PgCourse>> call() {
                return loadCoursesByWeekday();
            }
        });

    }

    /**
     * Returns false when nothing is held, including a second call after a restore. The row goes
     * back with the field values it had when it was deleted.
     */
    @Override
    public boolean restoreRemovedCourse() {
        if (removedCourse == null) {
            return false;
        } else {
            // re-inserts the most recently deleted course, once
            courseDao.insertCourse(removedCourse);
            // Cleared so that a second call cannot hand the same row to insertCourse again.
            removedCourse = null;
            settingsStore.a("synced", false);
            return true;
        }
    }

    /**
     * Pulls the remote record. Courses are appended, timetable settings replace the local ones,
     * and server notes missing locally are saved. The settings and the synced flag are written
     * before notes are fetched, so a later notes failure leaves them applied.
     */
    @Override
    public Observable<Boolean> sync() {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                final y userResult = ad.a().b();
                if (userResult.c()) {
                    Gson gson = new Gson();
                    String coursesJson = ((ad) userResult.d()).a(aj.REGISTERED).i("course");
                    List<PgCourse> courses = gson.fromJson(coursesJson, new TypeToken<List<PgCourse>>() {
                    }.getType());
                    // Courses are appended without reset; a course whose slot is already held is
                    // refused by insertCourse, so repeated syncs add no further rows.
                    if (courses != null && !courses.isEmpty()) {
                        for (PgCourse course : courses) {
                            addCourse(course);
                        }
                    }
                    // Each setting is copied only when both checks on its key pass. A key that
                    // fails either check keeps the local value. These keys are the ones upload
                    // writes, so an upload followed by a sync carries the settings across.
                    if (ad.a().a(aj.REGISTERED).j("week_index") == false
                            && ad.a().a(aj.REGISTERED).f("week_index") != null) {
                        final int weekIndex = ad.a().a(aj.REGISTERED).f("week_index").intValue();
                        AppSettings.getInstance().setCurrentWeekIndex(weekIndex);
                    }

                    if (ad.a().a(aj.REGISTERED).j("morning_times") == false
                            && ad.a().a(aj.REGISTERED).f("morning_times") != null) {
                        final int morningTimes = ad.a().a(aj.REGISTERED).f("morning_times").intValue();
                        AppSettings.getInstance().setMorningClassTimes(morningTimes);
                    }

                    if (ad.a().a(aj.REGISTERED).j("morning_start") == false
                            && ad.a().a(aj.REGISTERED).i("morning_start") != null) {
                        final String morningStart = ad.a().a(aj.REGISTERED).i("morning_start");
                        AppSettings.getInstance().setMorningStartTime(morningStart);
                    }

                    if (ad.a().a(aj.REGISTERED).j("morning_end") == false
                            && ad.a().a(aj.REGISTERED).i("morning_end") != null) {
                        final String morningEnd = ad.a().a(aj.REGISTERED).i("morning_end");
                        AppSettings.getInstance().setMorningEndTime(morningEnd);
                    }

                    if (ad.a().a(aj.REGISTERED).j("afternoon_times") == false
                            && ad.a().a(aj.REGISTERED).f("afternoon_times") != null) {
                        final int afternoonTimes = ad.a().a(aj.REGISTERED).f("afternoon_times").intValue();
                        AppSettings.getInstance().setAfternoonClassTimes(afternoonTimes);
                    }

                    if (ad.a().a(aj.REGISTERED).j("afternoon_start") == false
                            && ad.a().a(aj.REGISTERED).i("afternoon_start") != null) {
                        final String afternoonStart = ad.a().a(aj.REGISTERED).i("afternoon_start");
                        AppSettings.getInstance().setAfternoonStartTime(afternoonStart);
                    }

                    if (ad.a().a(aj.REGISTERED).j("afternoon_end") == false
                            && ad.a().a(aj.REGISTERED).i("afternoon_end") != null) {
                        final String afternoonEnd = ad.a().a(aj.REGISTERED).i("afternoon_end");
                        AppSettings.getInstance().setAfternoonEndTime(afternoonEnd);
                    }


                    if (ad.a().a(aj.REGISTERED).j("night_times") == false
                            && ad.a().a(aj.REGISTERED).f("night_times") != null) {
                        final int nightTimes = ad.a().a(aj.REGISTERED).f("night_times").intValue();
                        AppSettings.getInstance().setNightClassTimes(nightTimes);
                    }

                    if (ad.a().a(aj.REGISTERED).j("night_start") == false
                            && ad.a().a(aj.REGISTERED).i("night_start") != null) {
                        final String nightStart = ad.a().a(aj.REGISTERED).i("night_start");
                        AppSettings.getInstance().setNightStartTime(nightStart);
                    }

                    if (ad.a().a(aj.REGISTERED).j("night_end") == false
                            && ad.a().a(aj.REGISTERED).i("night_end") != null) {
                        final String nightEnd = ad.a().a(aj.REGISTERED).i("night_end");
                        AppSettings.getInstance().setNightEndTime(nightEnd);
                    }
                    // Set only on the success branch. The else branch throws, so a failed fetch
                    // never reaches the notes step.
                    settingsStore.a("synced", true);
                } else {
                    userResult.a().printStackTrace();
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException("course_synced error:" + userResult.a().getMessage()));
                }
                // Notes are fetched only after the course branch succeeds. A failure throws here,
                // so the cast below only ever sees a successful result.
                y notesR = j.b("note");
                if (!notesR.c()) {
                    notesR.a().printStackTrace();
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException("course_synced error:" + notesR.a().getMessage()));
                }
                final List<j> noteList = (List<j>) notesR.d();
                // A server note already kept here (by uuid) is not saved a second time.
                final Set<String> localUuids = new HashSet<>();
                for (NoteInfo local : NoteQueries.queryAllNotes()) {
                    localUuids.add(local.getUuid());
                }
                for (j remoteNote : noteList) {
                    if (localUuids.contains(remoteNote.b())) {
                        continue;
                    }
                    // The server's "title" goes into the timestamp and "course_id" into the course
                    // id, the same mapping syncNotes sends. The note is marked synced, so
                    // syncNotes will not send it back.
                    NoteInfo noteInfo = new NoteInfo();
                    noteInfo.setUuid(remoteNote.b());
                    noteInfo.setCourseId(remoteNote.c("course_id"));
                    noteInfo.setTimestamp(remoteNote.c("title"));
                    noteInfo.setContent(remoteNote.d("content"));
                    noteInfo.setStatus(NoteInfo.STATUS_SYNCED);
                    noteInfo.save();
                }
                return Observable.just(true);

            }
        });

    }

    /**
     * Sends all local courses and timetable settings in one save, but only while the synced flag
     * is false. Otherwise it emits true without any network work.
     */
    @Override
    public Observable<Boolean> upload() {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                Log.d("Sync", "CallSync");
                if (settingsStore.b("synced", false)) {
                    return Observable.just(true);
                }

                // 同步课程到服务器
                List<DbCourse> dbCourses = courseDao.getAllCourses();
                // Unlike loadCourses, no week type filter and no toClass cap apply here, so rows
                // are sent as stored.
                List<PgCourse> courses = new ArrayList<>();
                for (DbCourse dbCourse : dbCourses) {
                    final DbSubject subject = courseDao.getSubjectById(dbCourse.getSubjectId());
                    final DbPlace place = courseDao.getPlaceById(dbCourse.getPlace());
                    final DbTeacher teacher = courseDao.getTeacherById(dbCourse.getTeacherId());
                    final PgCourse viewCourse = new PgCourse(
                            dbCourse,
                            subject,
                            teacher,
                            place
                    );
                    courses.add(viewCourse);
                }
                Gson gson = new Gson();
                // Gson serializes the PgCourse views, so the JSON field names are those of
                // PgCourse. These are the fields importUserCourses and sync parse back.
                String courseJson = gson.toJson(courses);
                // The whole list is stored as one JSON string under "course", the key that
                // importUserCourses and sync read.
                ad.a().a(aj.REGISTERED).a("course", courseJson);
                // 同步设置到服务器
                ad.a().a(aj.REGISTERED).a("week_index", AppSettings.getInstance().getCurrentWeekIndex());
                ad.a().a(aj.REGISTERED).a("morning_times", AppSettings.getInstance().getMorningClassTimes());
                ad.a().a(aj.REGISTERED).a("morning_start", AppSettings.getInstance().getMorningStartTime());
                ad.a().a(aj.REGISTERED).a("morning_end", AppSettings.getInstance().getMorningEndTime());

                ad.a().a(aj.REGISTERED).a("afternoon_times", AppSettings.getInstance().getAfternoonClassTimes());
                ad.a().a(aj.REGISTERED).a("afternoon_start", AppSettings.getInstance().getAfternoonStartTime());
                ad.a().a(aj.REGISTERED).a("afternoon_end", AppSettings.getInstance().getAfternoonEndTime());

                ad.a().a(aj.REGISTERED).a("night_times", AppSettings.getInstance().getNightClassTimes());
                ad.a().a(aj.REGISTERED).a("night_start", AppSettings.getInstance().getNightStartTime());
                ad.a().a(aj.REGISTERED).a("night_end", AppSettings.getInstance().getNightEndTime());

                // The flag is set only when the save succeeds. A failure throws, so the flag stays
                // false and the next call retries the whole upload.
                y saveR = ad.a().l();
                if (saveR.c()) {
                    settingsStore.a("synced", true);
                } else {
                    saveR.a().printStackTrace();
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException("teacher_synced error:" + saveR.a().getMessage()));
                }
                return Observable.just(true);
            }
        });
    }

    /**
     * syncNotes runs at subscription, and true is emitted once it returns. This happens even if
     * some notes were not sent, because syncNotes reports no failures.
     */
    @Override
    public Observable<Boolean> uploadNotes() {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                syncNotes();

                return Observable.just(true);
            }
        });
    }

    // status 1: synced, 0: modified locally, 2: marked for deletion
    void syncNotes() {
        // Each unsynced note takes one of three paths. A note with no uuid is created on the
        // server. A STATUS_INIT note with a uuid is overwritten there. A STATUS_DELETED note is
        // removed there. A note whose call fails keeps its status and is tried again on the next
        // run.
        final List<NoteInfo> notes = NoteQueries.queryAllNotes();
        for (NoteInfo noteInfo : notes) {
            if (noteInfo.getStatus() != NoteInfo.STATUS_SYNCED) {
                // A note that was never sent has no uuid, so it takes this create branch whatever
                // its unsynced status is.
                if (noteInfo.uuid == null) {
                    j object = j.a("note");
                    object.a("course_id", noteInfo.getCourseId());
                    object.a("title", noteInfo.getTimestamp());
                    object.c("content", noteInfo.getContent());
                    y<j> addR = object.a();
                    if (addR.c()) {
                        // The uuid from the create result is stored, so later runs no longer take
                        // the create branch for this note.
                        noteInfo.setUuid(addR.d().b());
                        noteInfo.setStatus(NoteInfo.STATUS_SYNCED);
                        noteInfo.save();
                    }
                } else if (noteInfo.getStatus() == NoteInfo.STATUS_INIT) {
                    j object = j.a("note", noteInfo.getUuid());
                    object.a("course_id", noteInfo.getCourseId());
                    object.a("title", noteInfo.getTimestamp());
                    object.c("content", noteInfo.getContent());
                    y saveR = object.a(ay.IGNORE_VERSION);
                    if (saveR.c()) {
                        noteInfo.setStatus(NoteInfo.STATUS_SYNCED);
                        noteInfo.save();
                    }
                } else if (noteInfo.getStatus() == NoteInfo.STATUS_DELETED) {
                    // The local row is removed only after the server delete succeeds, so a failed
                    // delete stays marked and is retried.
                    y deleteResult = j.b("note", noteInfo.getUuid());
                    if (deleteResult.c()) {
                        noteInfo.delete();
                    }
                }
            }
        }
    }

    /**
     * Clears course rows only. Subjects, teachers and places stay and are found again by name in
     * addCourse, and the synced flag is left unchanged.
     */
    @Override
    public void reset() {
        courseDao.deleteAllCourses();
    }

    /**
     * Maps today's day to 0 for Monday through 6 for Sunday; Wednesday gives 2. This is the
     * weekday index that loadCoursesByWeekday passes to getCoursesByWeek.
     */
    public int getWeekdayIndex() {
        int weekday = -1;
        final Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        switch (now.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                weekday = 0;
                break;
            case Calendar.TUESDAY:
                weekday = 1;
                break;
            case Calendar.WEDNESDAY:
                weekday = 2;
                break;
            case Calendar.THURSDAY:
                weekday = 3;
                break;
            case Calendar.FRIDAY:
                weekday = 4;
                break;
            case Calendar.SATURDAY:
                weekday = 5;
                break;
            case Calendar.SUNDAY:
                weekday = 6;
                break;
        }
        return weekday;
    }

    /**
     * Courses whose fromClass lies after the day's class count are left out, and toClass is capped
     * at that count. For example, with 5 classes a day a course from 7 is skipped, and one from 3
     * to 16 shows as 3 to 5.
     */
    private Observable<List<PgCourse>> loadCourses() {
        // Only courses of the current week type, taken from getWeekType, are listed.
        final List<DbCourse> dbCourses = courseDao.getCoursesByWeekType(getWeekType());

        final List<PgCourse> viewCourses = new ArrayList<>();
        for (DbCourse dbCourse : dbCourses) {
            if (dbCourse.getFromClass() > AppSettings.getInstance().getTotalClassTimes()) {
                continue;
            }
            if (dbCourse.getToClass() > AppSettings.getInstance().getTotalClassTimes()) {
                // This cap changes only the row object in memory and nothing is written back.
                // upload therefore still sends the stored value.
                dbCourse.setToClass(AppSettings.getInstance().getTotalClassTimes());
            }
            final DbSubject subject = courseDao.getSubjectById(dbCourse.getSubjectId());
            final DbPlace place = courseDao.getPlaceById(dbCourse.getPlace());
            final DbTeacher teacher = courseDao.getTeacherById(dbCourse.getTeacherId());
            final PgCourse viewCourse = new PgCourse(
                    dbCourse,
                    subject,
                    teacher,
                    place
            );
            viewCourses.add(viewCourse);
        }

        return Observable.just(viewCourses);
    }

    private Observable<List<PgCourse>> loadCoursesByWeekday() {
        // Rows are selected by today's weekday from getWeekdayIndex together with the current week
        // type.
        final List<DbCourse> dbCourses = courseDao.getCoursesByWeek(getWeekdayIndex(), getWeekType());

        final List<PgCourse> viewCourses = new ArrayList<>();
        for (DbCourse dbCourse : dbCourses) {
            // Only a fromClass strictly below the day's class count passes here. A course starting
            // at that count is therefore left out, unlike in loadCourses.
            if (dbCourse.getFromClass() < AppSettings.getInstance().getTotalClassTimes()) {
                if (dbCourse.getToClass() > AppSettings.getInstance().getTotalClassTimes()) {
                    // Same in-memory cap as loadCourses: for example, toClass 12 with 8 classes a
                    // day shows as 8.
                    dbCourse.setToClass(AppSettings.getInstance().getTotalClassTimes());
                }
                final DbSubject subject = courseDao.getSubjectById(dbCourse.getSubjectId());
                final DbPlace place = courseDao.getPlaceById(dbCourse.getPlace());
                final DbTeacher teacher = courseDao.getTeacherById(dbCourse.getTeacherId());
                final PgCourse viewCourse = new PgCourse(
                        dbCourse,
                        subject,
                        teacher,
                        place
                );
                viewCourses.add(viewCourse);
            }
        }

        return Observable.just(viewCourses);
    }
}
