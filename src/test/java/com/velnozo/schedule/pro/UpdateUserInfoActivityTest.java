/*
 * Registers an account and puts a 1200x800 blue picture in the public Pictures directory, then
 * drives the profile editor. Picking the avatar opens a crop overlay and reset closes it; a second
 * pick is rotated and cut, and the result appears on the header as a Glide drawable. The test then
 * fills nickname, sex, description and age (through a number-picker dialog), saves, and reads the
 * saved UserInfo back. NATIVE graphics mode makes the bitmaps really encode and decode.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.b.a.ad;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.business.user.obj.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static com.velnozo.schedule.pro.AccountTestKit.click;
import static com.velnozo.schedule.pro.AccountTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateUserInfoActivityTest {

    /** A 1200x800 picture in the device's gallery. */
    private static void putPictureInGallery() throws Exception {
        Bitmap picture = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // mkdirs creates the directory if the sandbox lacks it; otherwise FileOutputStream would
        // throw.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The header holds a GlideBitmapDrawable only once the image has loaded, so the test polls
     * until it does.
     */
    private static void waitForAvatar(final ImageView header) throws Exception {
        Courses.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return header.getDrawable() instanceof GlideBitmapDrawable;
            }
        });
    }

    @Test
    public void uploadsTheCroppedTurnedPictureAndSavesTheProfile() throws Exception {
        AccountTestKit.freshModules();
        UserModule.getInstance().register(AccountTestKit.newEmail(), "secret1").toBlocking().first();
        putPictureInGallery();
        UpdateUserInfoActivity activity = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();

        click(activity, R.id.header_icon);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_crop).getVisibility());
        // Reset leaves the overlay without uploading; a tap on the avatar picks again.
        click(activity, R.id.reset);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_crop).getVisibility());
        // After reset no path is recorded, so nothing has been uploaded.
        assertNull(activity.headIconPath);
        click(activity, R.id.header_icon);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_crop).getVisibility());
        // Decoded at half size, the least that still covers the 470 px screen.
        assertEquals(600, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.crop)).getDrawable()).getBitmap().getWidth());
        click(activity, R.id.rotate);
        // Cutting the rotated picture closes the overlay and starts the upload that the header
        // then shows.
        click(activity, R.id.cut);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_crop).getVisibility());
        waitForAvatar(activity.headerIcon);
        // The success toast is read only after the avatar has appeared, so the upload has already
        // completed.
        assertEquals(activity.getString(R.string.settings_title_update_link_success), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.nickname, "Ann");
        // Checking girl yields sex 0 in the saved profile, as asserted below.
        activity.girl.setChecked(true);
        type(activity, R.id.desc, "likes maths");
        click(activity, R.id.age);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setValue(21);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handling reach the age field.
        ShadowLooper.idleMainLooper();
        assertEquals("21", activity.age.getText().toString());
        click(activity, R.id.save);
        AccountTestKit.waitForFinish(activity);

        UserInfo saved = UserModule.getInstance().getUserInfo().toBlocking().first();
        assertEquals("Ann", saved.nickname);
        assertEquals(0, saved.sex);
        assertEquals(21, saved.age);
        assertEquals("likes maths", saved.desc);
        // The saved headIcon must equal the path the activity recorded after the upload.
        assertEquals(activity.headIconPath, saved.headIcon);
        // The file address carries no session token; it goes in a header.
        assertFalse(UserModule.getInstance().getFileUrl(saved.headIcon).toStringUrl().contains(ad.a().i()));

        // The profile shows the uploaded avatar.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForAvatar(profile.headerIcon);
    }
}
