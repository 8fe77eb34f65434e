/*
 * Click handler for the age dialog. When pressed, it copies the number picker's value into the
 * activity's age field.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class AgePickerListener implements DialogInterface.OnClickListener {
    final UpdateUserInfoActivity activity;
    /**
     * This is the picker shown in the dialog. Its value is read at click time, not when the
     * listener is built.
     */
    final NumberPicker picker;

    AgePickerListener(UpdateUserInfoActivity activity, NumberPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * Copies the chosen picker value into the age text as a decimal string, e.g. 25 becomes "25".
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.age.setText("" + picker.getValue());
    }
}
