// Stand-in for the unserved key-value settings library (hidden name net.grandcentrix.tray.c_2):
// one app-wide store over SharedPreferences. a(key, value) puts an int, long, boolean or String,
// b(key, default) gets one (by the default's type), a() clears the store. Written from its
// callers; replaces the library's app preferences class.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    private final SharedPreferences preferences;

    public c_2(Context context) {
        preferences = context.getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    public void a(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void a(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void a(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void a(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int b(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long b(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean b(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String b(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void a() {
        preferences.edit().clear().commit();
    }
}
