/*
 * Holds one note as public fields (status, course id, a long named title, content and uuid), each
 * tagged with a string naming its column. The constructors and setters fill these fields and the
 * getters read them back; getTimestamp and setTimestamp work on title. NoteQueries filters on
 * status and course_id and orders by title.
 */
package com.velnozo.note.data;

import com.a.a.a_2;
import com.a.a.d_2;
import com.a.f;

@d_2(a = "NoteInfos")
public class NoteInfo extends f {

    @a_2(a = "status")
    public int status;
    /**
     * The values stored in status; NoteQueries leaves out rows whose status equals STATUS_DELETED
     * when listing by course or listing not-deleted notes.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SYNCED = 1;
    public static final int STATUS_DELETED = 2;

    @a_2(a = "course_id")
    public long course_id;

    /**
     * A long, exposed through getTimestamp and setTimestamp; NoteQueries sorts by this column with
     * "title DESC".
     */
    @a_2(a = "title")
    public long title;

    @a_2(a = "content")
    public String content;

    @a_2(a = "uuid")
    public String uuid;

    public NoteInfo() {
        super();
    }

    /**
     * Copies course id, title, content and status from the given note; uuid is not copied.
     */
    public NoteInfo(NoteInfo noteInfo) {
        this.course_id = noteInfo.getCourseId();
        this.title = noteInfo.getTimestamp();
        this.content = noteInfo.getContent();
        this.status = noteInfo.status;
    }


    public NoteInfo(long courseId, long title, String content, int status) {
        this.course_id = courseId;
        this.title = title;
        this.content = content;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public long getCourseId() {
        return course_id;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(long course_id) {
        this.course_id = course_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
