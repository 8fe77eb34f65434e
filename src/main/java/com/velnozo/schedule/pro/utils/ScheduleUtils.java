/*
 * Small helpers that darken a color, create an empty screenshot file on external storage, and map
 * a weekday index to its localized name.
 */
package com.velnozo.schedule.pro.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.velnozo.schedule.pro.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ScheduleUtils {

    static public int darkenColor(int color) {
        float[] hsv = new float[3];
        // Scales HSV brightness to 70%, e.g. value 1.0 becomes 0.7. The one-argument HSVToColor
        // returns an opaque color, so input alpha is dropped.
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.7f;
        return Color.HSVToColor(hsv);
    }

    static public File createScreenshotFile() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartCurriculum/ScreenShot/";
        Date dt = new Date();
        // The name comes from the hash of the date text, which can be negative (e.g.
        // SC-12345.png). It repeats for calls within the same second.
        String fileName = "SC" + dt.toString().replaceAll(" ", "-").hashCode() + ".png";
        File file = new File(path, fileName);
        common.util.log.Logger.debug("FilePath:" + file.getAbsolutePath());
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        // Returns null if a file of that name already exists or cannot be created.
        if (!file.exists()) {
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Index 0 is Monday, up to 6 for Sunday; any other value yields an empty string.
     */
    static public String getWeekdayName(Context context, int weekDay) {
        String title = "";
        switch (weekDay) {
            case 0:
                title = context.getResources().getString(R.string.title_monday);
                break;
            case 1:
                title = context.getResources().getString(R.string.title_tuesday);
                break;
            case 2:
                title = context.getResources().getString(R.string.title_wednesday);
                break;
            case 3:
                title = context.getResources().getString(R.string.title_thursday);
                break;
            case 4:
                title = context.getResources().getString(R.string.title_friday);
                break;
            case 5:
                title = context.getResources().getString(R.string.title_saturday);
                break;
            case 6:
                title = context.getResources().getString(R.string.title_sunday);
                break;
        }
        return title;
    }
}
