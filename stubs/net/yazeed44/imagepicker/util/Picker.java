// Stand-in for the unserved image-picker library (net.yazeed44.imagepicker.util.Picker):
// new Picker.Builder(activity, listener, theme).setPickMode(...).build().startActivity() picks from
// the device's gallery, here its Pictures folder: the newest image file there goes to
// PickListener.onPickedSuccessfully, or onCancel is called when there is none. No screen of its
// own. Written from its callers; replaces the library's picker.
package net.yazeed44.imagepicker.util;

import android.app.Activity;
import android.os.Environment;

import net.yazeed44.imagepicker.model.ImageEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class Picker {

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    public enum PickMode {
        SINGLE_IMAGE
    }

    public static class Builder {
        final Activity activity;
        final PickListener listener;
        final int themeResId;
        PickMode pickMode = PickMode.SINGLE_IMAGE;

        public Builder(Activity activity, PickListener listener, int themeResId) {
            this.activity = activity;
            this.listener = listener;
            this.themeResId = themeResId;
        }

        public Builder setPickMode(PickMode pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Picker build() {
            return new Picker(this);
        }
    }

    private final Builder builder;

    Picker(Builder builder) {
        this.builder = builder;
    }

    /**
     * The listener is called on the calling thread before this method returns, while the library
     * reports only after the user picks in its own screen; the theme and pick mode given to the
     * Builder are ignored here.
     */
    public void startActivity() {
        File newest = newestImage(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), null);
        if (newest == null) {
            builder.listener.onCancel();
            return;
        }
        ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
        images.add(new ImageEntry(newest.getAbsolutePath()));
        builder.listener.onPickedSuccessfully(images);
    }

    private static File newestImage(File dir, File newest) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return newest;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                newest = newestImage(file, newest);
            } else if (isImage(file.getName())
                    && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }
}
