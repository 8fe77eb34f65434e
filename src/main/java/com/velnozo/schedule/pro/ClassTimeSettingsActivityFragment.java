/*
 * Shows the morning, afternoon and night class counts and their start and end times, read from the
 * AppSettings singleton, and lets the user change them through dialogs. onCreateView inflates the
 * layout, then onViewCreated binds the nine TextViews through ButterKnife and fills them via
 * updateLabels. A tap on a count label opens a NumberPicker limited to 0..8, and a tap on a time
 * label opens a 24-hour TimePicker seeded from the stored "HH:mm" string. Each dialog's OK button
 * hands the picker and a per-setting callback to a listener class. onResume and onPause report
 * page start and end to AnalyticsAgent.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassTimeSettingsActivityFragment extends Fragment {

    /**
     * These nine fields are null until ButterKnife.inject runs in onViewCreated and are set back
     * to null by the injector's reset.
     */
    @InjectView(R.id.MorningStart)
    TextView mMorningStart;
    @InjectView(R.id.MorningEnd)
    TextView mMorningEnd;
    @InjectView(R.id.MorningTimes)
    TextView mMorningTimes;
    @InjectView(R.id.AfternoonStart)
    TextView mAfternoonStart;
    @InjectView(R.id.AfternoonEnd)
    TextView mAfternoonEnd;
    @InjectView(R.id.AfternoonTimes)
    TextView mAfternoonTimes;
    @InjectView(R.id.NightStart)
    TextView mNightStart;
    @InjectView(R.id.NightEnd)
    TextView mNightEnd;
    @InjectView(R.id.NightTimes)
    TextView mNightTimes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; the container is passed only for layout parameters.
        return inflater.inflate(R.layout.fragment_class_time_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife.inject resolves the matching $$ViewInjector and calls its inject with this
        // fragment and view; it must precede updateLabels, which would otherwise dereference null
        // fields.
        ButterKnife.inject(this, view);
        updateLabels();
    }

    /**
     * Rereads every value from AppSettings.getInstance() on each call, so the labels reflect
     * whatever is stored at that moment.
     */
    final void updateLabels() {
        // The count goes through String.valueOf because TextView.setText(int) would treat the int
        // as a string resource id instead of showing the number.
        mMorningTimes.setText(String.valueOf(AppSettings.getInstance().getMorningClassTimes()));
        // Times are shown exactly as stored, for example "08:00", without reformatting.
        mMorningStart.setText(AppSettings.getInstance().getMorningStartTime());
        mMorningEnd.setText(AppSettings.getInstance().getMorningEndTime());

        mAfternoonTimes.setText(String.valueOf(AppSettings.getInstance().getAfternoonClassTimes()));
        mAfternoonStart.setText(AppSettings.getInstance().getAfternoonStartTime());
        mAfternoonEnd.setText(AppSettings.getInstance().getAfternoonEndTime());

        mNightTimes.setText(String.valueOf(AppSettings.getInstance().getNightClassTimes()));
        mNightStart.setText(AppSettings.getInstance().getNightStartTime());
        mNightEnd.setText(AppSettings.getInstance().getNightEndTime());
    }
    @OnClick(R.id.MorningTimes)
    void onMorningClassTimesClick(){
        // The three count handlers share the 0..8 range; a stored count of 3 opens the picker on
        // 3. The morning handlers all reuse the same title string resource.
        showNumberPicker(getString(2131165276),AppSettings.getInstance().getMorningClassTimes(),0,8,new MorningClassCountCallback(this));
    }
    @OnClick(R.id.MorningStart)
    void onMorningClassTimeStartClick(){
        // The stored start time string is passed unparsed; showTimePicker converts it to hour and
        // minute.
        showTimePicker(getString(2131165276),AppSettings.getInstance().getMorningStartTime(),new MorningStartTimeCallback(this));
    }
    @OnClick(R.id.MorningEnd)
    void onMorningClassTimeEndClick(){
        showTimePicker(getString(2131165276), AppSettings.getInstance().getMorningEndTime(), new MorningEndTimeCallback(this));
    }
    @OnClick(R.id.AfternoonStart)
    void onAfternoonClassTimeStartClick(){
        showTimePicker(getString(2131165223),AppSettings.getInstance().getAfternoonStartTime(),new AfternoonStartTimeCallback(this));
    }
    @OnClick(R.id.AfternoonEnd)
    void onAfternoonClassTimeEndClick(){
        showTimePicker(getString(2131165223),AppSettings.getInstance().getAfternoonEndTime(),new AfternoonEndTimeCallback(this));
    }
    @OnClick(R.id.AfternoonTimes)
    void onAfternoonClassTimesClick(){
        showNumberPicker(getString(2131165223),AppSettings.getInstance().getAfternoonClassTimes(),0,8,new AfternoonClassCountCallback(this));
    }
    @OnClick(R.id.NightStart)
    void onNightClassTimeStartClick(){
        showTimePicker(getString(2131165282),AppSettings.getInstance().getNightStartTime(),new NightStartTimeCallback(this));
    }
    @OnClick(R.id.NightEnd)
    void onNightClassTimeEndClick(){
        showTimePicker(getString(2131165282),AppSettings.getInstance().getNightEndTime(),new NightEndTimeCallback(this));
    }
    @OnClick(R.id.NightTimes)
    void onNightClassTimesClick(){
        showNumberPicker(getString(2131165282),AppSettings.getInstance().getNightClassTimes(),0,8,new NightClassCountCallback(this));
    }
    /**
     * The range is set before the value so that the value is applied within the final min..max
     * bounds rather than the picker's defaults.
     */
    private void showNumberPicker(String title,int value,int min,int max,final ResultCallback<Integer> callback){
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // The FrameLayout wrapper lets the picker keep wrap_content size, side margins of
        // spacing_normal and centered gravity inside the dialog's view area.
        final FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParam.leftMargin  = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        frameParam.rightMargin  = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        frameParam.gravity = Gravity.CENTER;
        layout.addView(picker,frameParam);
        // The dialog has only an OK button; ClassCountPickerListener receives this fragment, the
        // callback and the picker when it is built.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(getString(R.string.btn_ok), new ClassCountPickerListener(this, callback, picker))
                .show();
    }
    private void showTimePicker(String title,String time,final ResultCallback<String> callback){
        Date date = null;
        try {
            // The stored string is parsed with the same "HH:mm" pattern it is expected to be saved
            // in, in the default time zone, so "07:45" gives back hour 7 and minute 45 below.
            date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = date.getHours();
        int min = date.getMinutes();

        final TimePicker picker = new TimePicker(getActivity());
        // The 24-hour view matches the HH pattern, so an hour such as 19 appears as 19 rather than
        // 7 PM.
        picker.setIs24HourView(true);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(min);
        final FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParam.leftMargin  = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        frameParam.rightMargin  = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        frameParam.gravity = Gravity.CENTER;
        layout.addView(picker,frameParam);

        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(getString(R.string.btn_ok), new ClassTimePickerListener(this, callback, picker))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class name is the page key, so onPageStart here and onPageEnd in onPause report the
        // same page.
        AnalyticsAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getClass().getName());
    }
}
