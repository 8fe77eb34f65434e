/*
 * Registers an account, stores a profile, and checks that the profile screen shows each field as
 * label, colon, value. It also checks that the two menu items open the editor and the password
 * screen, and that logout returns to the timetable and ends the session. text reads a TextView's
 * text by id.
 */
package com.velnozo.schedule.pro;

import android.widget.TextView;

import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.business.user.obj.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileOpensItsEditorsAndLogsOut() throws Exception {
        AccountTestKit.freshModules();
        String email = AccountTestKit.newEmail();
        UserModule.getInstance().register(email, "secret1").toBlocking().first();
        UserInfo info = new UserInfo();
        info.nickname = "Ann";
        info.sex = 1;
        info.age = 19;
        info.desc = "likes maths";
        // Blocking here means the profile exists before the screen is built; the field checks
        // below run right after setup, with no wait.
        UserModule.getInstance().updateUserInfo(info).toBlocking().first();

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(activity.getString(R.string.simple_userinfo), activity.getToolbar().getTitle().toString());
        // The username line shows the email the account was registered with.
        assertEquals(activity.getString(R.string.simple_user_name) + ":" + email, text(activity, R.id.username));
        assertEquals(activity.getString(R.string.simple_user_nickname) + ":Ann", text(activity, R.id.nickname));
        // Sex 1 is shown with the male label.
        assertEquals(activity.getString(R.string.simple_user_sex) + ":" + activity.getString(R.string.simple_sex_male),
                text(activity, R.id.sex));
        assertEquals(activity.getString(R.string.simple_user_age) + ":19", text(activity, R.id.age));
        assertEquals(activity.getString(R.string.simple_user_desc) + ":likes maths", text(activity, R.id.desc));

        // getNextStartedActivity consumes each intent, so the second check sees only the password
        // screen.
        shadowOf(activity).clickMenuItem(R.id.action_change);
        assertEquals(UpdateUserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AccountTestKit.click(activity, R.id.logout);
        // Logout completes asynchronously, so the test waits for the timetable to start before
        // checking the session.
        AccountTestKit.waitForCourseActivity(activity);
        assertFalse(UserModule.getInstance().isLoggedIn());
    }
}
