package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.support.v7.a.w;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class UpdatePasswordActivity extends w {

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
        // Must follow setContentView, because injection looks the views up in the content already
        // set.
        ButterKnife.inject(this);
        // The action bar can be null, depending on the theme, so the call is guarded.
        if (getSupportActionBar() != null)
            getSupportActionBar().a(true);
    }

    /**
     * Wired to the submit button by the generated injector, which debounces repeated taps.
     */
    @OnClick(R.id.submit)
    public void updatePwd() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow in the action bar. Handling falls through to super
        // either way.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.f.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.f.a.b_2.b(this);
    }
}
