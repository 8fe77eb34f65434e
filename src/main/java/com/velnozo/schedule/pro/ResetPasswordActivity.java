/*
 * Password reset screen. A tap on reset sends the email field's text to UserModule.resetPassword
 * behind a progress dialog. The request runs on a new thread, and its outcome is handled on the
 * main thread by the success or error action.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.user.UserModule;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends AppCompatActivity {

    @InjectView(R.id.email)
    EditText email;


    @OnClick(R.id.reset)
    public void onResetClick() {
        // The dialog has no title, an indeterminate spinner, and is not cancelable, so neither
        // Back nor an outside tap closes it; both actions receive this dialog.
        final ProgressDialog dialog = ProgressDialog.show(ResetPasswordActivity.this,
                null,
                getResources().getString(R.string.wait),
                true,
                false);
        // The text is sent as typed, with no trimming or format check in this class.
        UserModule.getInstance().resetPassword(email.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ResetPasswordSuccessAction(this, dialog), new ResetPasswordErrorAction(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back, and the event still reaches super.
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
