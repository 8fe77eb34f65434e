/*
 * Negative button of the dialog LoginSuccessAction shows. Local courses are left as they are
 * before LoginActivity.loadSyllabus runs.
 */
package com.velnozo.schedule.pro;

import android.content.DialogInterface;

/**
 * Dialog choice that loads the syllabus without resetting CourseModule.
 */
class LoginMergeCoursesListener implements DialogInterface.OnClickListener
{

    /**
     * @desc 初始化
     */
    LoginMergeCoursesListener(LoginSuccessAction loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        loginCallback.activity.loadSyllabus();
    }

    /**
     * Used only to reach the activity.
     */
    final LoginSuccessAction loginCallback;
}
