/*
 * All messages share the fixed tag Logger at debug level, so they can be filtered together.
 */
package common.util.log;

import android.util.Log;

/**
 * Debug logging: one android.util.Log line per call.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
