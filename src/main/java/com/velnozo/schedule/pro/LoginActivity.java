/*
 * Login screen that checks the typed email and password, signs in through UserModule off the main
 * thread while a progress dialog is shown, and opens the register or reset-password screens.
 * ButterKnife.inject in onCreate binds the two fields and the three click handlers, so username
 * and password are null until then. Results of the login and of the course sync go to separate
 * success and error action objects, which receive this activity and the dialog.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.pro.utils.EmailValidator;

import rx.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity {

    @InjectView(R.id.login_username)
    EditText username;

    @InjectView(R.id.login_password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_login);
        // Must come after setContentView, because injection looks the views up in the layout that
        // was just set.
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.login_commit)
    public void onLoginClick() {
        // The checks run in order: empty username, then empty password, then email format. Each
        // failure shows its own toast and stops. A value of only spaces, e.g. "   ", trims to
        // empty and is rejected here, but the later steps use the untrimmed text.
        if (username.getText() == null || username.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.username_invalid), Toast.LENGTH_LONG).show();
            return;
        }
        if (password.getText() == null || password.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.password_invalid), Toast.LENGTH_LONG).show();
            return;
        }
        if (!new EmailValidator().isValid(username.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.email_invalid), Toast.LENGTH_LONG).show();
            return;
        }
        // setCancelable(false) stops the back key from closing the dialog. The same instance is
        // handed to both login callbacks, so it stays on screen until code holding it dismisses
        // it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(getResources().getString(R.string.signin) + "...");
        dialog.setCancelable(false);
        dialog.show();
        // Runs on a new thread. LoginSuccessAction handles success and LoginErrorAction handles
        // failure.
        UserModule.getInstance()
                .login(username.getText().toString(), password.getText().toString())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new LoginSuccessAction(this, dialog), new LoginErrorAction(this, dialog));
    }

    /**
     * Package-private so the login callbacks can start it. It is called either directly or from
     * the dialog shown when local courses exist.
     */
    final void loadSyllabus() {
        ProgressDialog syncDialog = new ProgressDialog(LoginActivity.this);
        syncDialog.setTitle("Loading...");
        syncDialog.setCancelable(false);
        syncDialog.show();
        // Sync work runs on a new thread and its results are delivered on the main thread, so the
        // callbacks can touch syncDialog and the views. This dialog is separate from the login
        // dialog.
        CourseModule.getInstance().sync()
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CourseSyncSuccessAction(this, syncDialog), new CourseSyncErrorAction(this, syncDialog));
    }

    @OnClick(R.id.login_register)
    public void onRegisterClick() {
        // This activity is not finished here, so going back from registration returns to the login
        // screen.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.login_forget)
    public void onResetPasswordClick() {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the AnalyticsAgent.onResume call below, so each pause of this screen is
        // reported.
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts as back. The item still falls through to the
        // superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
