/*
 * Registers an account, then takes the change-password form through each local check, an
 * account-side rejection of a wrong current password, and a successful change. The change is
 * confirmed by logging out and back in with the new password. Local checks report at once, so the
 * latest toast is read right after the click; the account answers asynchronously, hence
 * waitForToast and waitForFinish.
 */
package com.velnozo.schedule.pro;

import com.velnozo.schedule.business.user.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.velnozo.schedule.pro.AccountTestKit.click;
import static com.velnozo.schedule.pro.AccountTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void checksThenChangesThePassword() throws Exception {
        AccountTestKit.freshModules();
        String email = AccountTestKit.newEmail();
        UserModule.getInstance().register(email, "secret1").toBlocking().first();
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        // With every field empty, the first check reached is the missing-password one.
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.hint_must_enter_password), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.origin_pwd, "secret1");
        // "short" is rejected by the password check, while "secret22" below passes it.
        type(activity, R.id.new_pwd, "short");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.hint_incorrect_password), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.new_pwd, "secret22");
        type(activity, R.id.repeat_pwd, "secret23");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.hint_must_be_same_password), ShadowToast.getTextOfLatestToast());
        // A wrong current password with matching new ones passes every local check, so only the
        // account side can reject it. The test waits for the failure toast together with "wrong
        // password".
        type(activity, R.id.origin_pwd, "wrong12");
        type(activity, R.id.repeat_pwd, "secret22");
        click(activity, R.id.submit);
        AccountTestKit.waitForToast(activity.getString(R.string.password_update_failed), "wrong password");

        // The new and repeated fields still hold "secret22" from above, so only the current
        // password changes.
        type(activity, R.id.origin_pwd, "secret1");
        click(activity, R.id.submit);
        AccountTestKit.waitForFinish(activity);
        assertEquals(activity.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        // Logging out first makes the following login a fresh check against the new password.
        UserModule.getInstance().logout().toBlocking().first();
        assertTrue(UserModule.getInstance().login(email, "secret22").toBlocking().first());
    }
}
