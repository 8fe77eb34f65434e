/*
 * Copies a subject row's id, name, description and color into a display object; the no-argument
 * constructor leaves every field at its default for the setters to fill.
 */
package com.velnozo.schedule.business.syllabus.ui;

import com.velnozo.schedule.business.syllabus.data.DbSubject;

public class PgSubject extends PgEntityObject {

    private String desc;
    private int color;
    public PgSubject() {

    }

    /**
     * dbSubject must be non-null, since its getters are called without a check.
     */
    public PgSubject(DbSubject dbSubject) {
        this.setId(dbSubject.getRecordId());
        this.name = dbSubject.getName();
        this.desc = dbSubject.getDesc();
        this.color = dbSubject.getColor();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getDesc() {

        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
