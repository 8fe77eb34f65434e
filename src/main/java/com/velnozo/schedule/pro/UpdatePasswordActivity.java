/*
 * Lets the user change their password: updatePwd checks the inputs locally, then sends the
 * original and new password through UserModule on a new thread while a blocking progress dialog
 * shows, and on the main thread either confirms and closes or reports the error. The up arrow acts
 * as back, and analytics are told of each resume and pause.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.velnozo.schedule.business.user.UserModule;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UpdatePasswordActivity extends AppCompatActivity {

    @InjectView(R.id.origin_pwd)
    EditText originPwd;
    @InjectView(R.id.new_pwd)
    EditText newPwd;
    @InjectView(R.id.repeat_pwd)
    EditText repeatPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.inject(this);
        // The action bar can be absent under some themes, hence the null check before enabling the
        // up arrow.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.submit)
    public void updatePwd() {
        // Whitespace-only input counts as missing because of trim; the repeat field is not checked
        // here, since the equality check below catches a blank one.
        if (originPwd.getText() == null || originPwd.getText().toString().trim().isEmpty()
                || newPwd.getText() == null || newPwd.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.hint_must_enter_password), Toast.LENGTH_LONG).show();
        } else if (newPwd.getText().length() < 6) {
            // Reached when the new password has fewer than 6 characters counted untrimmed, so "
            // abc " (5) is rejected while " abcd " (6) passes.
            Toast.makeText(this, getResources().getString(R.string.hint_incorrect_password), Toast.LENGTH_LONG).show();
        } else if (!newPwd.getText().toString().equals(repeatPwd.getText().toString())) {
            // Exact comparison with no trim, so "secret1" and "secret1 " count as different.
            Toast.makeText(this, getResources().getString(R.string.hint_must_be_same_password), Toast.LENGTH_LONG).show();
        } else {
            // Indeterminate and not cancelable, so the user cannot dismiss it; each callback below
            // must dismiss it.
            final ProgressDialog dialog = ProgressDialog.show(this, null,
                    getResources().getString(R.string.wait), true, false);
            UserModule.getInstance().updatePassword(originPwd.getText().toString(), newPwd.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean success) {
                            // Runs for whatever Boolean is emitted, without looking at its value:
                            // it dismisses the dialog, confirms the change and closes the
                            // activity.
                            dialog.dismiss();
                            Toast.makeText(UpdatePasswordActivity.this, getResources().getString(R.string.password_updated), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            dialog.dismiss();
                            // The throwable's message follows the failure text after a colon; the
                            // activity stays open so the user can retry.
                            Toast.makeText(UpdatePasswordActivity.this, getResources().getString(R.string.password_update_failed) + ":" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in onCreate and is routed to back
        // navigation, but the super result is still returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so analytics can measure time spent on this screen.
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }
}
