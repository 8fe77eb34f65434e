/*
 * Checks that the reset-password screen shows an error toast when tapped with no address and a
 * success toast once a registered address is entered. The account is registered through UserModule
 * and blocked on, so it exists before the screen is built.
 */
package com.velnozo.schedule.pro;

import com.velnozo.schedule.business.user.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velnozo.schedule.pro.AccountTestKit.click;
import static com.velnozo.schedule.pro.AccountTestKit.type;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void asksForAResetMailForAKnownAddressOnly() throws Exception {
        AccountTestKit.freshModules();
        String email = AccountTestKit.newEmail();
        UserModule.getInstance().register(email, "secret1").toBlocking().first();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        click(activity, R.id.reset);
        // The reset result arrives asynchronously, so waitForToast polls for the text instead of
        // reading the latest toast at once.
        AccountTestKit.waitForToast(activity.getString(R.string.sendResetPasswordEmailError), "");
        type(activity, R.id.email, email);
        click(activity, R.id.reset);
        AccountTestKit.waitForToast(activity.getString(R.string.isSendResetPasswordEmail), "");
    }
}
