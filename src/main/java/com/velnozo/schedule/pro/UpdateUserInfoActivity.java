/*
 * Edit-profile screen for the logged-in user. onCreate fills the form from the synchronously
 * loaded user info. A tap on the avatar opens a single-image picker whose result is downsampled
 * into a crop view, and a tap on age opens a 0–100 number dialog. Save reads the form into a fresh
 * UserInfo and sends it through UserModule behind a progress dialog. ButterKnife binds the fields
 * and handlers during onCreate, so the views are usable only after inject runs.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.user.UserModule;
import com.velnozo.schedule.business.user.obj.UserInfo;
import com.velnozo.schedule.pro.utils.ScheduleUtils;
import com.velnozo.schedule.pro.views.ClearEditTextNew;
import com.isseiaoki.simplecropview.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import rx.schedulers.Schedulers;

public class UpdateUserInfoActivity extends AppCompatActivity implements Picker.PickListener {
    @InjectView(R.id.header_icon)
    CircleImageView headerIcon;
    @InjectView(R.id.nickname)
    ClearEditTextNew nickname;
    @InjectView(R.id.boy)
    RadioButton boy;
    @InjectView(R.id.girl)
    RadioButton girl;
    @InjectView(R.id.age)
    TextView age;
    @InjectView(R.id.desc)
    ClearEditTextNew desc;
    /**
     * When non-null this replaces headIcon in the UserInfo built on save; when null the new
     * object's headIcon is left at its default.
     */
    String headIconPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_update_info);
        ButterKnife.inject(this);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AppSettings.getInstance().getToolbarColor()));
            applyStatusBarColor();
        }

        // If no user info is available the form stays empty, including the age text that
        // onSaveClick later parses.
        UserInfo info = UserModule.getInstance().getUserInfoSync();
        if (info != null){
            Glide.with(this)
                    .load(UserModule.getInstance().getFileUrl(info.headIcon))
                    .placeholder(R.drawable.placeholder_header)
                    .into(new CurrentAvatarTarget(this));
            nickname.setText(info.nickname);
            // Any sex value other than 1 checks girl, matching onSaveClick, which writes 1 for boy
            // and 0 otherwise.
            if (info.sex == 1){
                boy.setChecked(true);
            }
            else {
                girl.setChecked(true);
            }
            // The int is turned into a string because setText(int) would treat it as a resource
            // id.
            age.setText(""+info.age);
            desc.setText(info.desc);
        }
    }

    @TargetApi(21)
    private void applyStatusBarColor() {
        // setStatusBarColor does not exist before API 21
        try {
            // The status bar gets a darker shade of the same toolbar color set on the action bar.
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        } catch (NoSuchMethodError e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.header_icon)
    public void onHeaderClick(){
        openImagePicker();
    }

    @OnClick(R.id.age)
    public void onAgeClick(){
        // The picker starts at 18 whatever age is currently shown, within a range of 0 to 100.
        NumberPicker picker = new NumberPicker(this);
        picker.setMaxValue(100);
        picker.setMinValue(0);
        picker.setValue(18);

        new AlertDialog.Builder(this)
                .setView(picker, 30,10,30,10)
                .setPositiveButton(getResources().getString(R.string.common_ok), new AgePickerListener(this, picker))
                .show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only triggers back navigation; the result still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    private void openImagePicker() {
        // Passing this as the listener routes the picker's outcome to onPickedSuccessfully or
        // onCancel.
        new Picker.Builder(this, this, R.style.MIP_theme)
                .setPickMode(Picker.PickMode.SINGLE_IMAGE)
                .build()
                .startActivity();
    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> images) {
        // Only the first image is used; a null or empty list leaves the crop layout hidden.
        if (images != null && images.size() > 0){
            String path = images.get(0).path;
            findViewById(R.id.layout_crop).setVisibility(View.VISIBLE);
            CropImageView view = (CropImageView) findViewById(R.id.crop);
            // A camera photo is decoded at the smallest power-of-two fraction that still covers the
            // screen, not at full size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(path, options);
            int screen = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            options.inSampleSize = 1;
            // Example: a 4000x3000 image on a 1920-pixel screen gives 4000/2=2000≥1920, so the
            // size becomes 2; then 4000/4=1000<1920 stops the loop, and the image decodes at
            // 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screen) {
                options.inSampleSize *= 2;
            }
            // Left true, the second decode would again return only bounds and no bitmap.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            view.setImageBitmap(bitmap);

            // Each successful pick re-wires the three crop buttons; setOnClickListener replaces
            // the listeners from an earlier pick.
            findViewById(R.id.reset).setOnClickListener(new CropResetListener(this));

            findViewById(R.id.rotate).setOnClickListener(new CropRotateListener(this, view));

            findViewById(R.id.cut).setOnClickListener(new CropCutListener(this, view));

        }
    }

    /**
     * A cancelled pick does nothing, so the crop layout stays as it was.
     */
    @Override
    public void onCancel() {

    }

    @OnClick(R.id.save)
    public void onSaveClick(){
        String nickname = this.nickname.getText().toString();
        int sex;
        if (boy.isChecked())
            sex = 1;
        else
            sex = 0;
        // parseInt needs plain integer text; an empty or non-numeric age throws
        // NumberFormatException before the dialog is shown.
        int age = Integer.parseInt(this.age.getText().toString());
        String desc = this.desc.getText().toString();

        UserInfo userInfo = new UserInfo();
        userInfo.nickname = nickname;
        userInfo.sex = sex;
        userInfo.age = age;
        userInfo.desc = desc;
        if (headIconPath != null){
            userInfo.headIcon = headIconPath;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.main_saving));
        dialog.show();
        // subscribeOn moves the update off the main thread, and observeOn delivers the success or
        // error action on the main thread; both actions receive the dialog shown above.
        UserModule.getInstance().updateUserInfo(userInfo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ProfileSaveSuccessAction(this, dialog),
                        new ProfileSaveErrorAction(this, dialog));
    }


}
