/*
 * Works on Robolectric's most recently shown dialog. open taps a view and searches the dialog that
 * appears, ok and cancel close that dialog, and find is the depth-first search used both by open
 * and by Courses.pickColor.
 */
package com.velnozo.schedule.pro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Opens the picker dialogs of the settings screens the way a user does. */
public final class DialogPickers {

    /** Taps the view and returns the picker of the type in the dialog it opens. */
    static <T extends View> T open(View tapped, Class<T> type) {
        ShadowLooper.idleMainLooper();
        tapped.performClick();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void cancel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Goes through the dialog's cancel path, not through its positive button.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pre-order search: the view itself first, then each child in turn. The first match wins, and
     * null means there is none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
