/*
 * Notification settings screen. A checkbox reflects AppSettings.isNotifyEnabled, and a text view
 * shows getNotifyTimeBefore with a suffix. Both values are read in onCreate after ButterKnife
 * binds the views. The time row's click listener is created in the constructor and attached once
 * the views exist. showNumberPicker offers a dialog for choosing an integer and passes the result
 * back through a ResultCallback. The action bar and status bar take their color from the stored
 * toolbar color.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

public class NotifySettingActivity extends AppCompatActivity
{

    public NotifySettingActivity()
    {
        // Created at construction, before onCreate. It is attached to notifyTimeLayout only after
        // injection.
        timeClickListener = new NotifyTimeClickListener(this);
    }

    @TargetApi(21)
    private void applyStatusBarColor()
    {
        try
        {
            // Where setStatusBarColor is absent the NoSuchMethodError is caught and printed, so
            // the screen still opens with the default status bar.
            getWindow().setStatusBarColor(ScheduleUtils.darkenColor(AppSettings.getInstance().getToolbarColor()));
        }
        catch(NoSuchMethodError nosuchmethoderror)
        {
            nosuchmethoderror.printStackTrace();
        }
    }

    /**
     * Shows a picker with this title, starting at value within min..max. The callback gets the value only
     * when the dialog's button is pressed.
     */
    final void showNumberPicker(String title, int value, int min, int max, ResultCallback<Integer> callback)
    {
        NumberPicker picker = new NumberPicker(this);
        // The bounds are set before the value so setValue clamps it into min..max. A stored value
        // outside the range shows as the nearest bound.
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // The picker is wrapped in a FrameLayout so it can be centred inside the dialog with the
        // same margin on both sides.
        FrameLayout framelayout = new FrameLayout(this);
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.leftMargin = getResources().getDimensionPixelSize(0x7f09001e);
        layoutparams.rightMargin = getResources().getDimensionPixelSize(0x7f09001e);
        layoutparams.gravity = Gravity.CENTER;
        framelayout.addView(picker, layoutparams);
        (new AlertDialog.Builder(this)).setTitle(title).setView(framelayout).setPositiveButton(getString(0x7f070032), new NotifyTimePickerListener(this, callback, picker)).show();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f040021);
        // Must follow setContentView so the three fields are found. They stay null before this
        // call.
        ButterKnife.inject(this);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AppSettings.getInstance().getToolbarColor()));
        }
        applyStatusBarColor();
        // The listener is attached before setChecked. So if the stored state differs from the
        // box's current state, NotifySwitchListener fires once with the stored value.
        notifySwitch.setOnCheckedChangeListener(new NotifySwitchListener(this));
        notifySwitch.setChecked(AppSettings.getInstance().isNotifyEnabled());
        // Shows the stored number followed by a resource suffix. For example, a stored 10 becomes
        // "10" followed by that suffix.
        notifyTimeBefore.setText((new StringBuilder()).append(AppSettings.getInstance().getNotifyTimeBefore()).append(getResources().getString(0x7f070059)).toString());
        notifyTimeLayout.setOnClickListener(timeClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Up acts as back, and the item still goes to the superclass.
        if(menuitem.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    /**
     * Set once in the constructor and not replaced anywhere in this class.
     */
    View.OnClickListener timeClickListener;
    /**
     * Filled by ButterKnife.inject through NotifySettingActivity$$ViewInjector in onCreate, and
     * null until then.
     */
    @InjectView(0x7f0d0087)
    CheckBox notifySwitch;
    @InjectView(0x7f0d0089)
    TextView notifyTimeBefore;
    @InjectView(0x7f0d0088)
    FrameLayout notifyTimeLayout;

}
