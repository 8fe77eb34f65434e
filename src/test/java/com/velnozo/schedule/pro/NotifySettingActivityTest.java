/*
 * Robolectric test of the notification settings screen. The screen reads AppSettings when it
 * starts and changes the minutes-before value only through the OK button of the picker dialog. Its
 * switch turns notifications off and also disables the minutes row. A second activity then has to
 * show the same stored state.
 */
package com.velnozo.schedule.pro;

import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velnozo.schedule.business.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velnozo.schedule.pro.DialogPickers.cancel;
import static com.velnozo.schedule.pro.DialogPickers.ok;
import static com.velnozo.schedule.pro.DialogPickers.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {

    /**
     * The label holds the number followed by the notify_minutes_before string.
     */
    private static String label(NotifySettingActivity screen) {
        return ((TextView) screen.findViewById(R.id.notify_time_before)).getText().toString();
    }

    @Test
    public void switchAndMinutesBeforeAreKept() {
        AppSettings.getInstance().setNotifyEnabled(true);
        AppSettings.getInstance().setNotifyTimeBefore(30);
        // Both settings are set before the screen starts, so it shows enabled and 30 minutes.
        NotifySettingActivity screen = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        String suffix = screen.getString(R.string.notify_minutes_before);
        CheckBox notifySwitch = (CheckBox) screen.findViewById(R.id.notify_switch);
        assertTrue(notifySwitch.isChecked());
        assertEquals("30" + suffix, label(screen));

        // Tapping the row opens a NumberPicker preset to the current value and bounded from 10 to
        // 180.
        NumberPicker picker = open(screen.findViewById(R.id.notify_time_layout), NumberPicker.class);
        assertEquals(30, picker.getValue());
        assertEquals(10, picker.getMinValue());
        assertEquals(180, picker.getMaxValue());
        picker.setValue(45);
        ok();
        assertEquals("45" + suffix, label(screen));
        // closed without OK: nothing changes
        open(screen.findViewById(R.id.notify_time_layout), NumberPicker.class).setValue(90);
        cancel();
        assertEquals("45" + suffix, label(screen));

        // Unchecking the switch saves at once and disables the row that opens the picker.
        notifySwitch.performClick();
        assertFalse(AppSettings.getInstance().isNotifyEnabled());
        assertFalse(screen.findViewById(R.id.notify_time_layout).isEnabled());

        // A new screen must read the saved state: off, the row disabled, and 45 minutes kept even
        // though notifications are off.
        NotifySettingActivity again = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.notify_switch)).isChecked());
        assertFalse(again.findViewById(R.id.notify_time_layout).isEnabled());
        assertEquals("45" + suffix, label(again));
        assertEquals(45, AppSettings.getInstance().getNotifyTimeBefore());
    }
}
