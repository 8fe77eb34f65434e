/*
 * Registration screen. onRegisterClick checks the form in a fixed order, shows a toast only for
 * the first failure, and otherwise registers through UserModule behind a progress dialog that
 * cannot be cancelled. The result reaches RegisterSuccessAction or RegisterErrorAction on the main
 * thread.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.pro.utils.EmailValidator;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends AppCompatActivity {

    @InjectView(R.id.username)
    EditText username;
    @InjectView(R.id.password)
    EditText password;

    @InjectView(R.id.rewrite_password)
    EditText rewritePassword;

    // 注册
    @OnClick(R.id.register)
    public void onRegisterClick() {
        // check verifyication
        if (username.getText() == null || username.getText().toString().trim().isEmpty()) {
            // The blank checks trim the text, so a username of only spaces is reported as missing
            // rather than as a bad email.
            Toast.makeText(this, getResources().getString(R.string.hint_just_enter_username), Toast.LENGTH_LONG).show();
        } else if (password.getText() == null || password.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.hint_must_enter_password), Toast.LENGTH_LONG).show();
        } else if (!new EmailValidator().isValid(username.getText().toString())){
            // The username must pass EmailValidator, which checks the untrimmed text, although the
            // blank check above trimmed it.
            Toast.makeText(this, getResources().getString(R.string.hint_incorrect_email), Toast.LENGTH_LONG).show();
        }else if (password.getText() == null || password.getText().length() < 6) {
            // Length counts the untrimmed text: 12345 fails here with this hint, while six spaces
            // never reaches this check because the blank check already rejected it.
            Toast.makeText(this, getResources().getString(R.string.hint_incorrect_password), Toast.LENGTH_LONG).show();
        }else if (password.getText() == null ||  !password.getText().toString()
                .equals(rewritePassword.getText().toString())) {
            // The comparison is exact and case-sensitive: abcdef against abcdeF fails with this
            // hint.
            Toast.makeText(this, getResources().getString(R.string.hint_must_be_same_password), Toast.LENGTH_LONG).show();
        } else {
            // Reached only once every check has passed; setCancelable false stops the user from
            // dismissing the dialog while the request runs.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle(getResources().getString(R.string.registering)+"...");
            dialog.setCancelable(false);
            dialog.show();
            // Registration runs on a new thread, and its result comes back on the main thread,
            // where both actions receive the activity and the dialog.
            UserModule.getInstance().register(username.getText().toString(),
                    password.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new RegisterSuccessAction(this, dialog), new RegisterErrorAction(this, dialog));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must come before inject, because the injector reads the three fields and the
        // button from it.
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back, and super still receives the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }
}
