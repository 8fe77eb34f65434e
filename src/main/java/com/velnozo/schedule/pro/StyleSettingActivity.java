package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.f.a.b_2;

public class StyleSettingActivity extends ActionBarCaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_setting);
        // The order matters. Views are bound after setContentView, and getSupportActionBar() is
        // used below without a null check, so it relies on setSupportActionBar running first.
        ButterKnife.inject(this);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().a(true);
        // show the style list in the container
        getSupportFragmentManager().a().a(R.id.container, new StyleSettingActivityFragment()).a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed by returning true and nothing else happens. Other items go
        // to super.
        return item.getItemId() == R.id.action_settings || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(StyleSettingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(StyleSettingActivity.this);
    }

}
