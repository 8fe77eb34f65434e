// Stand-in for the unserved crop-view library (hidden name com.isseiaoki.simplecropview.b_2): the
// turn given to CropImageView.a(...). Written from its callers; replaces the library's rotation
// enum.
package com.isseiaoki.simplecropview;

public enum b_2 {
    ROTATE_90D(90);

    final int degrees;

    b_2(int degrees) {
        this.degrees = degrees;
    }
}
