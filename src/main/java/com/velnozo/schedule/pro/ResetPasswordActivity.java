package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.a.w;
import android.view.MenuItem;
import android.widget.EditText;

import com.f.a.b_2;
import com.velnozo.schedule.business.user.UserManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends w {

    @InjectView(R.id.email)
    EditText email;


    @OnClick(R.id.reset)
    public void onResetClick() {
        final ProgressDialog dialog = ProgressDialog.show(ResetPasswordActivity.this,
                null,
                getResources().getString(R.string.wait),
                true,
                false);
        UserManager.getInstance().resetPassword(email.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ResetPasswordActivity$1(this, dialog), new ResetPasswordActivity$2(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().a(true);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
    }
}
