/*
 * Binds the fragment's nine TextView fields to views found by numeric id in source, and gives each
 * of those views a click listener ($1 to $9) that calls the matching handler on the fragment.
 * inject repeats the same three steps per view: find it as required, cast it to TextView into the
 * field, then attach the listener. reset nulls the same nine fields. The fragment reads these
 * fields in updateLabels, so inject has to run before that call, and after reset the fields stay
 * null until the next inject.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * T is bounded by the fragment type so inject and reset can assign its package-visible fields
 * directly, without reflection.
 */
public class ClassTimeSettingsActivityFragment$$ViewInjector<T extends ClassTimeSettingsActivityFragment>
        implements Injector<T> {
    /**
     * findRequiredView fails with the quoted description when source holds no view with that id,
     * and castView fails with the field description when the view is not a TextView, so a layout
     * mismatch surfaces here instead of later as a null field.
     */
    @Override
    public void inject(Finder finder, T fragment, Object source) {
        View morningStartView = (View) finder.findRequiredView(source, 2131558620, "field 'mMorningStart' and method 'onMorningClassTimeStartClick'");
        fragment.mMorningStart = ((TextView) finder.castView(morningStartView, 2131558620, "field 'mMorningStart'"));
        // Each listener receives this injector and the fragment; listener numbers follow binding
        // order, from $1 for morning start through $9 for night times.
        morningStartView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$1(this, fragment));
        View morningEndView = (View) finder.findRequiredView(source, 2131558621, "field 'mMorningEnd' and method 'onMorningClassTimeEndClick'");
        fragment.mMorningEnd = ((TextView) finder.castView(morningEndView, 2131558621, "field 'mMorningEnd'"));
        morningEndView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$2(this, fragment));
        View morningTimesView = (View) finder.findRequiredView(source, 2131558622, "field 'mMorningTimes' and method 'onMorningClassTimesClick'");
        fragment.mMorningTimes = ((TextView) finder.castView(morningTimesView, 2131558622, "field 'mMorningTimes'"));
        morningTimesView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$3(this, fragment));
        // The afternoon and night rows repeat the morning pattern on the next consecutive ids,
        // each description pairing the field with its click handler for error messages.
        View afternoonStartView = (View) finder.findRequiredView(source, 2131558623, "field 'mAfternoonStart' and method 'onAfternoonClassTimeStartClick'");
        fragment.mAfternoonStart = ((TextView) finder.castView(afternoonStartView, 2131558623, "field 'mAfternoonStart'"));
        afternoonStartView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$4(this, fragment));
        View afternoonEndView = (View) finder.findRequiredView(source, 2131558624, "field 'mAfternoonEnd' and method 'onAfternoonClassTimeEndClick'");
        fragment.mAfternoonEnd = ((TextView) finder.castView(afternoonEndView, 2131558624, "field 'mAfternoonEnd'"));
        afternoonEndView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$5(this, fragment));
        View afternoonTimesView = (View) finder.findRequiredView(source, 2131558625, "field 'mAfternoonTimes' and method 'onAfternoonClassTimesClick'");
        fragment.mAfternoonTimes = ((TextView) finder.castView(afternoonTimesView, 2131558625, "field 'mAfternoonTimes'"));
        afternoonTimesView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$6(this, fragment));
        View nightStartView = (View) finder.findRequiredView(source, 2131558626, "field 'mNightStart' and method 'onNightClassTimeStartClick'");
        fragment.mNightStart = ((TextView) finder.castView(nightStartView, 2131558626, "field 'mNightStart'"));
        nightStartView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$7(this, fragment));
        View nightEndView = (View) finder.findRequiredView(source, 2131558627, "field 'mNightEnd' and method 'onNightClassTimeEndClick'");
        fragment.mNightEnd = ((TextView) finder.castView(nightEndView, 2131558627, "field 'mNightEnd'"));
        nightEndView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$8(this, fragment));
        View nightTimesView = (View) finder.findRequiredView(source, 2131558628, "field 'mNightTimes' and method 'onNightClassTimesClick'");
        fragment.mNightTimes = ((TextView) finder.castView(nightTimesView, 2131558628, "field 'mNightTimes'"));
        nightTimesView.setOnClickListener(new ClassTimeSettingsActivityFragment$$ViewInjector$9(this, fragment));
    }

    /**
     * Only the field references are cleared; the listeners attached in inject stay on the views
     * and keep their reference to the fragment.
     */
    @Override
    public void reset(T fragment) {
        fragment.mMorningStart = null;
        fragment.mMorningEnd = null;
        fragment.mMorningTimes = null;
        fragment.mAfternoonStart = null;
        fragment.mAfternoonEnd = null;
        fragment.mAfternoonTimes = null;
        fragment.mNightStart = null;
        fragment.mNightEnd = null;
        fragment.mNightTimes = null;
    }
}
