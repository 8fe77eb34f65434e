/*
 * Screen for sharing courses by QR code. onCreate binds views, colors the bars, starts a course
 * upload behind a wait dialog and asks for camera permission. A scan result comes back through
 * onActivityResult, which accepts only text of the form S:token:B. It then imports directly, or
 * asks whether to replace or merge when courses already exist. importCourse runs the import off
 * the main thread and passes the outcome to action classes together with the activity and the wait
 * dialog.
 */
package com.velnozo.schedule.pro;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.pro.utils.ScheduleUtils;
import com.yo.libs.scanner.YoQrcodeUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRCodeActivity extends AppCompatActivity {

    /**
     * Request code sent with the camera permission request, so the permission callback can tell
     * this request apart from others.
     */
    public static int cameraRequestCode = 12;

    @InjectView(R.id.my_code)
    ImageView myCode;

    /**
     * Nothing in this class reassigns it, so the scanner always receives 0 for both width and
     * height.
     */
    int qrCodeSize = 0;
    @OnClick(R.id.scan)
    public void onScanClick() {
        YoQrcodeUtils.startScan(this,qrCodeSize,qrCodeSize);
    }

    // 请求相机权限, also again after an earlier refusal
    public void requestCameraPermission(){
        // Asks only when CAMERA is not yet granted; Android then shows its prompt and reports the
        // outcome under cameraRequestCode.
        if(android.support.v4.content.ContextCompat.checkSelfPermission(this,permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{permission.CAMERA},
                    cameraRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // parseResult turns the returned intent into the scanned text; a null or empty result is
        // ignored below.
        String resultString = YoQrcodeUtils.parseResult(requestCode, resultCode, data);
        common.util.log.Logger.debug("ScanResult:"+resultString);
        if(resultString != null && !resultString.isEmpty()){
            // Example: S:abc:B splits into S, abc and B, passes the check below, and abc becomes
            // the token; S:abc or S:abc:B:x has the wrong token count and is dropped without a
            // message.
            String[] tokens = resultString.split(":");
            if(tokens.length == 3
                    && tokens[0] != null && tokens[0].equals("S")
                    && tokens[2] != null && tokens[2].equals("B")){
                final String otherUserSessionToken = tokens[1];

                // With existing courses the user must choose: the positive button gives the token
                // to ImportReplaceCoursesListener, the negative one to ImportMergeCoursesListener.
                // With no courses nothing can be overwritten, so the import starts at once without
                // replacing.
                if(!CourseModule.getInstance().isEmpty()){
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setMessage(getResources().getString(R.string.alert_share_before_login))
                            .setPositiveButton(getResources().getString(R.string.alert_for_copy), new ImportReplaceCoursesListener(this, otherUserSessionToken))
                            .setNegativeButton(getResources().getString(R.string.alert_for_none), new ImportMergeCoursesListener(this, otherUserSessionToken)).show();
                }else{
                    importCourse(otherUserSessionToken,false);
                }
            }
        }
    }

    /**
     * Shows a wait dialog, then runs importUserCourses for the token, passing replaceExisting
     * through unchanged. The work is subscribed on a new thread and its results are delivered on
     * the main thread, where the success and error actions receive this activity and the dialog.
     */
    final void importCourse(final String otherUserSessionToken,boolean replaceExisting){
        final AlertDialog dialog = new AlertDialog.Builder(QRCodeActivity.this)
                        .setMessage(getResources().getString(R.string.wait))
                .show();
        CourseModule.getInstance().importUserCourses(otherUserSessionToken,replaceExisting)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CourseImportSuccessAction(this, dialog), new CourseImportErrorAction(this, dialog));
    }
    @TargetApi(21)
    private void applyStatusBarColor() {
        try {
            // Status bar takes a darker form of the toolbar color, matching the action bar
            // background set in onCreate.
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        }catch (NoSuchMethodError ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, because the injector looks up views in this
        // layout and fails on a missing required one.
        setContentView(R.layout.activity_qrcode);
        ButterKnife.inject(this);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable( AppSettings.getInstance().getToolbarColor()));
        }

        applyStatusBarColor();


        // An upload of the local courses starts every time the screen is created, and the upload
        // actions are handed this dialog.
        final AlertDialog dialog = new AlertDialog.Builder(QRCodeActivity.this)
                .setMessage(getResources().getString(2131165432))
                .show();
        CourseModule.getInstance().upload()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CourseUploadSuccessAction(this, dialog), new CourseUploadErrorAction(this, dialog));


        // Runs on every creation and does nothing when the permission is already granted.
        requestCameraPermission();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back, but the event still goes on to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported in pairs, so the analytics agent sees each visible period
        // of this screen.
        AnalyticsAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }
}
