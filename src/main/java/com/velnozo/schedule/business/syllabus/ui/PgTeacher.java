/*
 * Copies a teacher row's id, name and description into a display object.
 */
package com.velnozo.schedule.business.syllabus.ui;

import com.velnozo.schedule.business.syllabus.data.DbTeacher;

public class PgTeacher extends PgEntityObject {

    private String desc;

    public PgTeacher() {

    }

    /**
     * A null dbTeacher is accepted here and leaves id, name and desc unset, while the place and
     * subject constructors require a row.
     */
    public PgTeacher(DbTeacher dbTeacher) {
        if (dbTeacher != null) {
            setId(dbTeacher.getRecordId());
            this.name = dbTeacher.getName();
            this.desc = dbTeacher.getDesc();
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
