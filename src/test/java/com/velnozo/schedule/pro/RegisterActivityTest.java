/*
 * Drives the sign-up screen and checks that each bad form state gives its own toast, in a fixed
 * order, before a valid form registers the user and opens the timetable. setUp resets the shared
 * modules before it builds the activity, so every run starts logged out. assertToastAfterRegister
 * taps register and compares the latest toast with a string resource.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;

import com.velnozo.schedule.business.user.UserModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.velnozo.schedule.pro.AccountTestKit.click;
import static com.velnozo.schedule.pro.AccountTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        // The reset must come before the activity is built, so the screen is created against fresh
        // module state and not state left by an earlier test.
        AccountTestKit.freshModules();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Only the latest toast is compared, so each call must come right after the input change it is
     * meant to check.
     */
    private void assertToastAfterRegister(int message) {
        click(activity, R.id.register);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksInOrderThenSignsUpAndOpensTimetable() throws Exception {
        String email = AccountTestKit.newEmail();
        // The order of the checks is pinned. With every field empty the username hint comes first,
        // and each later step fixes only the field just reported, so reordering the checks in the
        // activity fails this test.
        assertToastAfterRegister(R.string.hint_just_enter_username);
        type(activity, R.id.username, "not-an-email");
        assertToastAfterRegister(R.string.hint_must_enter_password);
        // "12345" gets past the missing-password check but fails the password check once the email
        // is valid, while "secret1" is accepted below.
        type(activity, R.id.password, "12345");
        assertToastAfterRegister(R.string.hint_incorrect_email);
        type(activity, R.id.username, email);
        assertToastAfterRegister(R.string.hint_incorrect_password);
        type(activity, R.id.password, "secret1");
        type(activity, R.id.rewrite_password, "secret2");
        assertToastAfterRegister(R.string.hint_must_be_same_password);

        type(activity, R.id.rewrite_password, "secret1");
        click(activity, R.id.register);
        // Registration completes asynchronously, so the test waits for the activity to finish
        // before it reads the started intent.
        AccountTestKit.waitForFinish(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserModule.getInstance().isLoggedIn());
        // The session token held by UserModule must equal the registered email.
        assertEquals(email, UserModule.getInstance().getSessionToken());
    }
}
