package com.velnozo.schedule.pro;

import android.content.DialogInterface;

/**
 * Dialog choice that loads the syllabus without resetting CourseModule.
 */
class LoginActivity$1$1 implements DialogInterface.OnClickListener
{

    /**
     * @desc 初始化
     */
    LoginActivity$1$1(LoginActivity$1 loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        loginCallback.activity.loadSyllabus();
    }

    final LoginActivity$1 loginCallback;
}
