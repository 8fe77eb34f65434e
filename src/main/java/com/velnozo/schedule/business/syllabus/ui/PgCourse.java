/*
 * Holds one course entry for display, built from a DbCourse row plus optional subject, teacher and
 * place rows, each wrapped in its Pg counterpart. The week pattern is kept as four mutually
 * exclusive flags set by the single, double, all and custom mode methods. Only a custom pattern
 * also fills weekType, with each stored number shifted up by one.
 */
package com.velnozo.schedule.business.syllabus.ui;

import com.velnozo.schedule.business.syllabus.data.DbCourse;
import com.velnozo.schedule.business.syllabus.data.DbPlace;
import com.velnozo.schedule.business.syllabus.data.DbSubject;
import com.velnozo.schedule.business.syllabus.data.DbTeacher;

public class PgCourse extends PgObject {

    private int fromClass;
    private int toClass;
    private int weekIndex;
    private PgSubject pgSubject;
    private PgTeacher pgTeacher;
    private PgPlace pgPlace;
    private String weekType;
    private boolean isDoubleWeek;
    private boolean isSingleWeek;
    private boolean isAllWeek;
    /**
     * After any mode method runs, exactly one of these four flags is true; a PgCourse made with
     * the no-argument constructor has all four false.
     */
    private boolean isCustom;

    public PgCourse() {

    }

    /**
     * dbCourse must be non-null, since its getters are called unchecked. A null subject, teacher
     * or place leaves the matching field null.
     */
    public PgCourse(DbCourse dbCourse, DbSubject dbSubject, DbTeacher dbTeacher, DbPlace dbPlace) {
        setId(dbCourse.getRecordId());
        this.fromClass = dbCourse.getFromClass();
        this.toClass = dbCourse.getToClass();
        this.weekIndex = dbCourse.getWeekIndex();
        if (dbSubject != null) {
            this.pgSubject = new PgSubject(dbSubject);
        }
        if (dbTeacher != null) {
            this.pgTeacher = new PgTeacher(dbTeacher);
        }
        if (dbPlace != null) {
            this.pgPlace = new PgPlace(dbPlace);
        }
        // Any week type other than the three keywords is read as a comma-separated list of
        // integers. A null type reaches split and throws NullPointerException, and a non-numeric
        // entry throws NumberFormatException. weekType stays null for the keyword cases.
        if ("single".equals(dbCourse.getWeekType())) {
            this.singleWeek();
        } else if ("double".equals(dbCourse.getWeekType())) {
            this.doubleWeek();
        } else if ("all".equals(dbCourse.getWeekType())) {
            this.allWeek();
        } else {
            this.customWeek();
            // Stored week numbers are zero-based; shown ones start at 1
            String[] ws = dbCourse.getWeekType().split(",");
            // Example: a stored 0,2,4 builds ,1,3,5, and substring(1) drops the leading comma to
            // give 1,3,5.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ws.length; i++) {
                sb.append(",");
                sb.append(Integer.parseInt(ws[i]) + 1);
            }
            this.weekType = sb.substring(1);
        }
    }

    /**
     * Each mode method clears the other three flags and returns this, so calls can be chained.
     */
    public PgCourse allWeek() {
        isDoubleWeek = false;
        isSingleWeek = false;
        isAllWeek = true;
        isCustom = false;
        return this;
    }

    public PgCourse customWeek() {
        isDoubleWeek = false;
        isSingleWeek = false;
        isAllWeek = false;
        isCustom = true;
        return this;
    }

    public PgCourse doubleWeek() {
        isDoubleWeek = true;
        isSingleWeek = false;
        isAllWeek = false;
        isCustom = false;
        return this;
    }

    public int getFromClass() {
        return fromClass;
    }

    public PgPlace getPgPlace() {
        return pgPlace;
    }

    public PgSubject getPgSubject() {
        return pgSubject;
    }

    public PgTeacher getPgTeacher() {
        return pgTeacher;
    }

    public int getToClass() {
        return toClass;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public String getWeekType() {
        return weekType;
    }

    public boolean isAllWeek() {
        return isAllWeek;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isDoubleWeek() {
        return isDoubleWeek;
    }

    public boolean isSingleWeek() {
        return isSingleWeek;
    }

    public void setFromClass(int fromClass) {
        this.fromClass = fromClass;
    }

    public void setPgPlace(PgPlace pgPlace) {
        this.pgPlace = pgPlace;
    }

    public void setPgSubject(PgSubject pgSubject) {
        this.pgSubject = pgSubject;
    }

    public void setPgTeacher(PgTeacher pgTeacher) {
        this.pgTeacher = pgTeacher;
    }

    public void setToClass(int toClass) {
        this.toClass = toClass;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    /**
     * Only the text changes here; the flags keep whichever mode was last set.
     */
    public void setWeekType(String weekType) {
        this.weekType = weekType;
    }

    public PgCourse singleWeek() {
        isSingleWeek = true;
        isDoubleWeek = false;
        isAllWeek = false;
        isCustom = false;
        return this;
    }
}
