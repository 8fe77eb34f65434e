/*
 * Shows the user's profile details and offers logout. onCreate inflates the layout and binds the
 * view fields through ButterKnife before it styles the toolbar. onResume fills the fields again
 * from UserModule every time the screen returns, instead of filling them once. The logout click
 * subscribes to UserModule.logout on a new thread and delivers the outcome on the main thread to
 * either a success action or an error action, and the progress dialog is passed to both.
 */
package com.velnozo.schedule.pro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.business.user.obj.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.schedulers.Schedulers;

public class UserInfoActivity extends ActionBarCaseActivity {
    @InjectView(R.id.header_icon)
    CircleImageView headerIcon;
    @InjectView(R.id.username)
    TextView username;
    @InjectView(R.id.nickname)
    TextView nickname;
    @InjectView(R.id.sex)
    TextView sex;
    @InjectView(R.id.age)
    TextView age;
    @InjectView(R.id.desc)
    TextView desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // it inflates.
        ButterKnife.inject(this);

        applyThemeColor();
        setSupportActionBar(mToolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.simple_userinfo));
        // Runs after applyThemeColor, so this transparent background is what the toolbar keeps at
        // the end of onCreate.
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.userinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }else if(item.getItemId() == R.id.action_change){
            startActivity(new Intent(this,UpdateUserInfoActivity.class));
        }else if(item.getItemId() == R.id.action_update_password){
            startActivity(new Intent(this,UpdatePasswordActivity.class));
        }
        // Every item, including the ones handled above, still reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
        // The username line shows the session token from UserModule, and it is set even when no
        // user info is available.
        username.setText(getResources().getString(R.string.simple_user_name)+":"+UserModule.getInstance().getSessionToken());
        // getUserInfoSync runs on the main thread here; when it returns null, the other fields
        // keep whatever text they had before.
        UserInfo userInfo = UserModule.getInstance().getUserInfoSync();
        if (userInfo != null) {
            // The avatar loads asynchronously into a UserAvatarTarget, and the placeholder shows
            // until the load completes.
            Glide.with(this)
                    .load(UserModule.getInstance().getFileUrl(userInfo.headIcon))
                    .placeholder(R.drawable.ic_placeholder)
                    .into(new UserAvatarTarget(this));
            nickname.setText(getResources().getString(R.string.simple_user_nickname)+":"+(userInfo.nickname==null?"":userInfo.nickname));
            // Only a sex value of 1 shows the male label; any other value, including 0, shows the
            // female label.
            if(userInfo.sex==1){
                sex.setText(getResources().getString(R.string.simple_user_sex)+":"+getResources().getString(R.string.simple_sex_male));
            }else {
                sex.setText(getResources().getString(R.string.simple_user_sex)+":"+getResources().getString(R.string.simple_sex_fmale));
            }
            age.setText(getResources().getString(R.string.simple_user_age)+":"+userInfo.age);
            desc.setText(getResources().getString(R.string.simple_user_desc)+":"+ (userInfo.desc==null?"":userInfo.desc));
        }
    }

    @OnClick(R.id.save)
    public void onLogoutClick(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.simple_logout) + "...");
        dialog.show();

        // Both actions get this activity and the dialog shown above.
        UserModule.getInstance().logout()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new LogoutSuccessAction(this, dialog), new LogoutErrorAction(this, dialog));
    }
}
