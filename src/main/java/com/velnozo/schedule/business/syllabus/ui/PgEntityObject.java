/*
 * Adds a mutable name to PgObject's id. getName returns null until setName is called.
 */
package com.velnozo.schedule.business.syllabus.ui;

/**
 * A named object of the course table: subject, teacher or place.
 */
public class PgEntityObject extends PgObject {
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
