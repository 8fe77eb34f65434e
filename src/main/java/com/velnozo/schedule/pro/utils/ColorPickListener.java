/*
 * Callback given the color value the user taps in the picker dialog.
 */
package com.velnozo.schedule.pro.utils;

public interface ColorPickListener {
    void onColorPicked(int color);
}
