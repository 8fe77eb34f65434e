// Stand-in for the unserved QR library's scanner (com.yo.libs.scanner.YoQrcodeUtils):
// startScan(activity, width, height) asks the device's barcode scanner for a QR scan with a
// result; parseResult(requestCode, resultCode, data) reads the scanned text back, or null when
// the result is not that scan's or not OK. The camera and scanner are the device's. Written from
// its callers; replaces the library's scanner helper.
package com.yo.libs.scanner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class YoQrcodeUtils {
    static final int REQUEST_CODE = 0x5c4e;

    public static void startScan(Activity activity, int width, int height) {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        intent.putExtra("SCAN_WIDTH", width);
        intent.putExtra("SCAN_HEIGHT", height);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.w("YoQrcodeUtils", "no scanner on this device", e);
        }
    }

    public static String parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getStringExtra("SCAN_RESULT");
    }
}
