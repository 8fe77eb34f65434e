/*
 * Robolectric tests of sharing courses by QR code. setUp plays the sharing student: it registers,
 * adds two courses, opens QRCodeActivity and waits for the code image. It decodes the image with
 * ZXing to check that it holds S:, the sharer's email and :B, then logs out, clears the courses
 * and registers a second student. The tests play that second student, feeding texts to the screen
 * as results from the scanner activity it starts. They check the replace-or-add dialog, ignored
 * texts, a failed import and the camera permission request.
 */
package com.velnozo.schedule.pro;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes the bitmap hold real pixels for ZXing to decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {

    /**
     * Email of the sharing student, which the code carries.
     */
    private String sharer;

    /** A student shares two courses: the screen uploads them and shows the code. */
    @Before
    public void setUp() throws Exception {
        AccountTestKit.freshModules();
        sharer = AccountTestKit.newEmail();
        UserModule.getInstance().register(sharer, "secret1").toBlocking().first();
        Courses.add("Maths", "Li", "A101", 0, 0, 1, 3, "all");
        Courses.add("Physics", "Wang", "B202", 0, 3, 5, 7, "all");
        final QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The code image is set asynchronously, so the test polls until the ImageView has a
        // drawable.
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.myCode.getDrawable() != null;
            }
        });
        assertEquals("S:" + sharer + ":B", read(((BitmapDrawable) activity.myCode.getDrawable()).getBitmap()));
        UserModule.getInstance().logout().toBlocking().first();
        CourseModule.getInstance().reset();
        // From here on a new account with no courses does the scanning.
        UserModule.getInstance().register(AccountTestKit.newEmail(), "secret1").toBlocking().first();
    }

    private static String read(Bitmap code) throws Exception {
        // ARGB pixels are read row by row with the width as stride, the layout RGBLuminanceSource
        // takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white; QRCodeReader throws if it finds no
        // code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** Opens the screen as the other student and scans the text. */
    private static QRCodeActivity scan(String text) {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        scan(activity, text);
        return activity;
    }

    private static void scan(QRCodeActivity activity, String text) {
        // The scan button starts an activity for a result; its intent is taken back and answered
        // with the text under SCAN_RESULT.
        AccountTestKit.click(activity, R.id.scan);
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** Scans the code with a course on this phone and answers the replace-or-add question. */
    private void scanWithLocalCourseAndAnswer(int button) throws Exception {
        // A course on this phone makes the screen ask before importing.
        Courses.add("Chemistry", "Zhao", "C303", 0, 1, 1, 2, "all");
        QRCodeActivity activity = scan("S:" + sharer + ":B");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // With either answer the test waits for the screen to finish with RESULT_OK.
        AccountTestKit.waitForFinish(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void scannedCodeReplacesOrJoinsTheLocalCoursesAsAnswered() throws Exception {
        // Positive replaces: Chemistry goes and the shared courses come in with their fields.
        scanWithLocalCourseAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertNull(CourseModule.getInstance().getCourse("Chemistry"));
        assertNotNull(CourseModule.getInstance().getCourse("Maths"));
        assertEquals(5, CourseModule.getInstance().getCourse("Physics").getFromClass());

        // In the second round Chemistry is added again, and negative keeps it beside the shared
        // courses.
        scanWithLocalCourseAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(CourseModule.getInstance().getCourse("Chemistry"));
        assertNotNull(CourseModule.getInstance().getCourse("Maths"));
    }

    @Test
    public void otherTextsAreIgnoredAndAnUnknownSharerFailsWithAToast() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Dialog count before scanning, to show that the bad texts open none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // These are a wrong prefix, a missing part, an extra part and a last part other than B;
        // none of them opens a dialog.
        for (String text : new String[]{"X:" + sharer + ":B", "S:" + sharer, "S:" + sharer + ":B:C", "S:" + sharer + ":Q"}) {
            scan(activity, text);
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // With no local courses nothing is asked: the import runs at once.
        scan(activity, "S:nobody." + sharer + ":B");
        AccountTestKit.waitForToast(activity.getString(R.string.hint_import_course_faile), "");
        // The failed import leaves exactly one more dialog shown, and the screen stays open.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCameraIsAskedForAgainAfterARefusal() {
        ShadowApplicationPackageManager packages = Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager());
        // With the rationale flag set for CAMERA, the screen must still request the permission
        // when it starts.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
