/*
 * Success half of the login subscription. It closes the login progress dialog and leads to
 * LoginActivity.loadSyllabus, asking first only when CourseModule already holds courses. Both
 * dialog listeners reach the activity through this object's activity field.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;

import com.velnozo.schedule.business.syllabus.CourseModule;

/**
 * Login success handler. The Boolean result is ignored.
 */
class LoginSuccessAction implements rx.functions.Action1
{

    /**
     * @desc 初始化
     */
    LoginSuccessAction(LoginActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * When local courses exist, the user picks loading with a reset (LoginReplaceCoursesListener) or
     * without one (LoginMergeCoursesListener). Otherwise it loads at once.
     */
    public void onLoggedIn(Boolean result)
    {
        dialog.dismiss();
        // Checked after the dialog closes. A non-empty module gets a two-button dialog, with
        // replace as the positive button and merge as the negative one.
        if(!CourseModule.getInstance().isEmpty())
        {
            (new AlertDialog.Builder(activity)).setMessage(activity.getResources().getString(0x7f07007d)).setPositiveButton(activity.getResources().getString(0x7f070032), new LoginReplaceCoursesListener(this)).setNegativeButton(activity.getResources().getString(0x7f07002d), new LoginMergeCoursesListener(this)).show();
            // Returns without loading; the chosen button's listener calls loadSyllabus.
            return;
        } else
        {
            activity.loadSyllabus();
            return;
        }
    }

    @Override
    public void call(Object value)
    {
        // The cast expects a Boolean from the login call.
        onLoggedIn((Boolean)value);
    }

    final LoginActivity activity;
    final ProgressDialog dialog;

}
