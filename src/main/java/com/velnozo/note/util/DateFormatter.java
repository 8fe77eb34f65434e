/*
 * Formats epoch milliseconds or a Date as month, day and 24-hour time in the default time zone.
 */
package com.velnozo.note.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String formatMillis(long milis) {
        Date date = new Date();
        date.setTime(milis);
        return formatDate(date);
    }

    public static String  formatDate(Date date) {
        // For example, 03月07日 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(date);
    }

}
