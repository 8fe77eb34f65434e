/*
 * Base of the row classes, holding the _id of a stored row, which stays 0 until set.
 */
package com.velnozo.schedule.business.syllabus.data;

public class DbObject {
    protected long recordId;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getRecordId() {
        return recordId;
    }
}
