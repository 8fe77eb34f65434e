/*
 * Pairs a display name with an ARGB color int for one palette entry.
 */
package com.velnozo.schedule.pro.utils;

public class ColorItem {
    public String name;
    public int color;
    public ColorItem(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
