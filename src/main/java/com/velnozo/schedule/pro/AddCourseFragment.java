/*
 * Collects a new timetable course from a form: subject, place and teacher names, an
 * all/single/double week choice, a colour, and the chosen day slots. The host activity must
 * implement StringPairCallback. Tapping the slot text sends it the week choice and the current
 * slots as JSON, and the chosen slots come back through showSelectedSlots, which stores them in
 * weekSlots. Saving from the toolbar runs saveIfValid, which turns each run of adjacent checked
 * cells on each day into one PgCourse for CourseModule. Typing a subject name that
 * CourseRepository already knows fills in its teacher, place and colour.
 */
package com.velnozo.schedule.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.analytics.agent.AnalyticsAgent;
import com.google.gson.Gson;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.syllabus.CourseRepository;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;
import com.velnozo.schedule.business.syllabus.ui.PgPlace;
import com.velnozo.schedule.business.syllabus.ui.PgSubject;
import com.velnozo.schedule.business.syllabus.ui.PgTeacher;
import com.velnozo.schedule.pro.model.ScheduleCell;
import com.velnozo.schedule.pro.model.ScheduleCellGroup;
import com.velnozo.schedule.pro.utils.ColorPickListener;
import com.velnozo.schedule.pro.utils.DefaultColorProvider;
import com.velnozo.schedule.pro.utils.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCourseFragment extends ActionBarFragment {

    private static final String BUNDLE_WEEK_INDEX = "BUNDLE_WEEK_INDEX";
    private static final String BUNDLE_CLASS_INDEX = "BUNDLE_CLASS_INDEX";

    @InjectView(R.id.text_subject_name)
    EditText mSubjectName;
    @InjectView(R.id.text_place_name)
    EditText mPlaceName;
    @InjectView(R.id.text_teacher_name)
    EditText mTeacherName;
    @InjectView(R.id.radio_button_all)
    RadioButton mRadioAll;
    @InjectView(R.id.radio_button_single)
    RadioButton mRadioSingle;
    @InjectView(R.id.radio_button_double)
    RadioButton mRadioDouble;
    @InjectView(R.id.img_subject_color_label)
    ImageView mColorPicker;
    @InjectView(R.id.layout_subject_slot_select)
    TextView mSelectedSlotsText;

    /**
     * Set in onAttach from the host activity and used only by openSlotChooser.
     */
    private StringPairCallback listener;
    /**
     * Day groups shown in the slot text and saved by saveIfValid; null until showSelectedSlots
     * runs.
     */
    private List<ScheduleCellGroup> weekSlots;
    /**
     * Both indices are overwritten from the arguments in onCreate. A non-negative pair preselects
     * one slot in onViewCreated.
     */
    private int weekIndex = -1;
    private int classIndex = -1;
    /**
     * Colour currently applied to the toolbar and picker. addCourse gives it only to a subject
     * whose name has changed.
     */
    private int color;
    /**
     * Subject, teacher and place are created lazily in addCourse and kept as fields. The same
     * instances are therefore handed to every course built during one save.
     */
    private PgSubject subject;
    private PgTeacher teacher;
    private PgPlace place;

    public AddCourseFragment() {
        // Required empty public constructor
    }

    public static AddCourseFragment newInstance(int classIndex, int weekIndex) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CLASS_INDEX, classIndex);
        args.putInt(BUNDLE_WEEK_INDEX, weekIndex);
        AddCourseFragment fragment = new AddCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A week choice with no radio checked sends null as the type. A null weekSlots is serialised
     * by Gson as the text null.
     */
    final void openSlotChooser() {
        String type = null;
        if (mRadioAll.isChecked()) {
            type = "all";
        } else if (mRadioSingle.isChecked()) {
            type = "single";
        } else if (mRadioDouble.isChecked()) {
            type = "double";
        }
        listener.onResult(type, new Gson().toJson(this.weekSlots));
    }

    private void addCourse(int fromClass, int toClass, int week) {
        PgCourse course = new PgCourse();
        course.setFromClass(fromClass);
        course.setToClass(toClass);
        course.setWeekIndex(week);
        if (mRadioAll.isChecked()) {
            course.allWeek();
        } else if (mRadioSingle.isChecked()) {
            course.singleWeek();
        } else if (mRadioDouble.isChecked()) {
            course.doubleWeek();
        }
        // place
        if (place == null) {
            place = new PgPlace();
        }
        // If the stored place already has the typed name, it is kept with its id. Otherwise its id
        // is reset to 0 and it is renamed. Teacher follows the same rule below.
        if (place.getName() != null && place.getName().equals(mPlaceName.getText().toString().trim())) {
        } else {
            place.setId(0L);
            place.setName(mPlaceName.getText().toString().trim());
        }

        // teacher
        if (teacher == null) {
            teacher = new PgTeacher();
        }
        if (teacher.getName() != null && teacher.getName().equals(mTeacherName.getText().toString().trim())) {

        } else {
            teacher.setId(0L);
            teacher.setName(mTeacherName.getText().toString().trim());
        }

        // subject
        if (subject == null) {
            subject = new PgSubject();
        }
        // Unlike place and teacher, the subject id is left alone. Its colour is only updated when
        // the name changes.
        if (subject.getName() != null && subject.getName().equals(mSubjectName.getText().toString().trim())) {
        } else {
            subject.setName(mSubjectName.getText().toString().trim());
            subject.setColor(color);
        }

        course.setPgPlace(place);
        course.setPgSubject(subject);
        course.setPgTeacher(teacher);

        CourseModule.getInstance().addCourse(course);
    }

    /**
     * Checked cells with consecutive indices become one course. For example, checked 0,1,3 gives
     * courses [0,2) and [3,4). Cells must come in ascending index order for the gap test to split
     * them. Unchecked and disabled (taken) cells are skipped, as in showSelectedSlots, and no
     * checked cell means no course. Always returns true.
     */
    private boolean addSlots(int week, List<ScheduleCell> slots) {
        List<List<ScheduleCell>> runs = new ArrayList<>();
        List<ScheduleCell> run = new ArrayList<>();
        int lastIndex = -1;
        // group consecutive checked cells, each group becomes one course
        for (ScheduleCell slot : slots) {
            if (slot.checked == false || slot.enabled == false) continue;
            // The lastIndex guard keeps the first checked cell from starting a split. For example,
            // after index 3 a cell with index 5 gives a gap of 2, so the run so far is closed.
            if (slot.index - lastIndex > 1 && lastIndex != -1) {
                // new run start
                if (!run.isEmpty()) runs.add(run);
                run = new ArrayList<>();
            }
            run.add(slot);
            lastIndex = slot.index;
        }
        // The loop only stores a run when a gap follows it, so the last run is added here.
        if (!run.isEmpty()) {
            runs.add(run);
        }
        for (List<ScheduleCell> group : runs) {
            // toClass is exclusive, one past the run's last index.
            addCourse(group.get(0).index, group.get(group.size() - 1).index + 1, week);
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyStatusBarColor(int color) {
        try {
            // The status bar gets a darker shade of the toolbar colour. The NoSuchMethodError
            // catch covers platforms where Window has no setStatusBarColor.
            getActionBarActivity().getWindow().setStatusBarColor(ScheduleUtils.darkenColor(color));
        } catch (java.lang.NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    final boolean saveIfValid() {
        if (mSubjectName.getText() == null || mSubjectName.getText().toString().trim().isEmpty()) {
            mSubjectName.setError(getString(R.string.subject_cant_be_null));
            return false;
        }
        // Also fails when the slot text shows the no-class message. showSelectedSlots sets that
        // message when no day has a cell that is both checked and enabled.
        if (weekSlots == null || weekSlots.isEmpty() || mSelectedSlotsText.getText().equals(getResources().getString(R.string.no_class_selected))) {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_at_least_one_slots), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Each day group's groupIndex becomes the course's week index. The result of addSlots is
        // not checked.
        for (ScheduleCellGroup dayGroup : weekSlots) {
            addSlots(dayGroup.groupIndex, dayGroup.cells);
        }
        return true;
    }

    /**
     * Needs the injected views, so it is only called from onViewCreated or from listeners set up
     * there.
     */
    public void setCourseColor(int color) {
        this.color = color;
        getActionBarActivity().getToolbar().setBackgroundColor(color);
        applyStatusBarColor(color);
        mColorPicker.setColorFilter(color);
    }

    /**
     * Replaces weekSlots even when nothing is checked, so validation then relies on the no-class
     * text.
     */
    public void showSelectedSlots(final List<ScheduleCellGroup> dayGroups) {
        this.weekSlots = dayGroups;
        // update TextView
        String selected = "";
        for (ScheduleCellGroup dayGroup : dayGroups) {
            String weekName = ScheduleUtils.getWeekdayName(getContext(), dayGroup.groupIndex);
            String slotNumbers = "";
            for (ScheduleCell cell : dayGroup.cells) {
                if (cell.enabled && cell.checked) {
                    // Cells are shown 1-based. Checked indices 0 and 2 build "1/3/", and the
                    // trailing slash is cut off before the day name and " : " are put in front of
                    // it.
                    slotNumbers += (cell.index + 1) + "/";
                }
            }
            if (!slotNumbers.isEmpty()) {
                selected += weekName + " : " + slotNumbers.substring(0, slotNumbers.length() - 1) + "\n";
            }
        }
        // trim drops the newline after the last day. Days without checked cells produce no line.
        mSelectedSlotsText.setText(selected.isEmpty() ? getResources().getString(R.string.no_class_selected) : selected.trim());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement StringPairCallback; openSlotChooser reports to it.
            listener = (StringPairCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null, so the fragment has to be made through newInstance.
        weekIndex = this.getArguments().getInt(BUNDLE_WEEK_INDEX);
        classIndex = this.getArguments().getInt(BUNDLE_CLASS_INDEX);
        color = AppSettings.getInstance().getToolbarColor();

        // The save handler is attached to the host's toolbar here, before the view exists. It
        // assumes the host is an AddCourseActivity, which is finished only after a valid save.
        getActionBarActivity().getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_save_course) {
                    // save
                    if (saveIfValid()) {
                        ((AddCourseActivity) getActionBarActivity()).applyStatusBarColor();
                        ((AddCourseActivity) getActionBarActivity()).finishWithSuccess();
                    }
                }
                // Returns false even after handling the save item.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_course, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing is keyed by class name; each onPageStart in onResume is paired
        // with this onPageEnd.
        AnalyticsAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be injected before setCourseColor touches mColorPicker.
        ButterKnife.inject(this, view);
        setCourseColor(color);
        // When opened for a specific cell, one checked, enabled slot is prefilled. This lets the
        // user save without opening the chooser.
        if (weekIndex > -1 && classIndex > -1) {
            List<ScheduleCellGroup> dayGroups = new ArrayList<>();
            ScheduleCellGroup dayGroup = new ScheduleCellGroup();
            dayGroup.groupIndex = weekIndex;
            dayGroups.add(dayGroup);
            List<ScheduleCell> slots = new ArrayList<>();
            ScheduleCell slot = new ScheduleCell();
            slot.index = classIndex;
            slot.checked = true;
            slot.enabled = true;
            slots.add(slot);
            dayGroup.cells = slots;
            showSelectedSlots(dayGroups);
        }

        mSelectedSlotsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSlotChooser();
            }
        });

        mColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultColorProvider.showColorPicker(getContext(), new ColorPickListener() {
                    @Override
                    public void onColorPicked(int color) {
                        setCourseColor(color);
                    }
                });
            }
        });

        mSubjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lookup runs on every keystroke with the full current text.
                PgCourse course = CourseRepository.getInstance().getCourse(s.toString());
                if (course != null) {
                    if (course.getPgTeacher() != null && course.getPgTeacher().getName() != null) {
                        mTeacherName.setText(course.getPgTeacher().getName());
                    }
                    if (course.getPgPlace() != null && course.getPgPlace().getName() != null) {
                        mPlaceName.setText(course.getPgPlace().getName());
                    }
                    // The colour is taken from the matched course's subject and replaces any
                    // colour picked earlier.
                    setCourseColor(course.getPgSubject().getColor());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
