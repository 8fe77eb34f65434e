/*
 * Reads the size of the activity's default display through its window manager, filling a new Point
 * on every call.
 */
package com.velnozo.schedule.pro.card;

import android.app.Activity;
import android.graphics.Point;

public class ScreenUtils {

    /**
     * The size of the activity's display in pixels: x the width, y the height.
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
