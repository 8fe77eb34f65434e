/*
 * Copies a place row's id, name, description and coordinates into a display object; the name field
 * it fills is inherited from PgEntityObject.
 */
package com.velnozo.schedule.business.syllabus.ui;

import com.velnozo.schedule.business.syllabus.data.DbPlace;

public class PgPlace extends PgEntityObject{

    private String desc;
    private long latitude;
    private long longitude;
    public PgPlace() {

    }

    /**
     * dbPlace must be non-null, since it is read without a check. Latitude and longitude are
     * copied as long values with no conversion.
     */
    public PgPlace(DbPlace dbPlace) {
        setId(dbPlace.getRecordId());
        this.name = dbPlace.getName();
        this.desc = dbPlace.getDesc();
        this.latitude = dbPlace.getLatitude();
        this.longitude = dbPlace.getLongitude();
    }

    public String getDesc() {
        return desc;
    }

    public long getLatitude() {
        return latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }
}
