/*
 * Holds only the row id, which stays 0 until setId is called.
 */
package com.velnozo.schedule.business.syllabus.ui;

/**
 * A course-table object as the screens see it; id is the record id of its row.
 */
public class PgObject {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
