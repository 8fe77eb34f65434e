/*
 * Lists the two modes read by BitmapScaler: CROP trims the source, and FIT shrinks the output.
 */
package com.velnozo.schedule.business;

public enum ScaleType {
    CROP,
    FIT
}
