/*
 * Positive button of LoginSuccessAction's dialog. It resets CourseModule, then loads the syllabus
 * through the activity kept in that action.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;

import com.velnozo.schedule.business.syllabus.CourseModule;

class LoginReplaceCoursesListener implements DialogInterface.OnClickListener
{

    /**
     * @desc 初始化
     */
    LoginReplaceCoursesListener(LoginSuccessAction loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    /**
     * The reset has to come before loadSyllabus for the sync to see it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        CourseModule.getInstance().reset();
        loginCallback.activity.loadSyllabus();
    }

    final LoginSuccessAction loginCallback;
}
