/*
 * Lets the user pick class periods for each weekday in seven grids that run from Monday to Sunday.
 * loadData parses an earlier selection from JSON and builds one ScheduleCellGroup per day on a
 * background thread. Periods that conflict with existing courses are marked disabled and earlier
 * checks are restored, then the result is posted back to fill the grids. Taps flip cells in place
 * inside items, and the confirm click hands that same list to the host activity, which must
 * implement CourseListCallback, before going back. updateWeek reloads with a new week type and
 * selection, and an older load's result is dropped by comparing list identity.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.pro.model.ScheduleCell;
import com.velnozo.schedule.pro.model.ScheduleCellGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CourseTimeSelectNewFragment extends ActionBarFragment {

    @InjectView(R.id.mon)
    GridView mon;
    @InjectView(R.id.tue)
    GridView tue;
    @InjectView(R.id.wed)
    GridView wed;
    @InjectView(R.id.thu)
    GridView thu;
    @InjectView(R.id.fri)
    GridView fri;
    @InjectView(R.id.sat)
    GridView sat;
    @InjectView(R.id.sun)
    GridView sun;

    @InjectView(R.id.progressActivity)
    ProgressActivity progressActivity;

    /**
     * One group per weekday, with index 0 for Monday through index 6 for Sunday. Each load
     * replaces it with a new list that stays empty until that load's result is posted.
     */
    List<ScheduleCellGroup> items;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment; the finished load is delivered through it.
     */
    Handler handler = new Handler();

    private CourseListCallback listener;

    /**
     * Passed to checkConflict for every cell, so it decides which periods are disabled.
     */
    String weekType;
    /**
     * JSON array of ScheduleCellGroup that holds the earlier selection; null means no cell starts
     * checked.
     */
    private String weekJson;

    /**
     * Both values go into the arguments Bundle, so onCreate can read them back whenever the
     * fragment is created again.
     */
    public static CourseTimeSelectNewFragment newInstance(String weekType, String weekJson) {
        CourseTimeSelectNewFragment fragment = new CourseTimeSelectNewFragment();
        Bundle args = new Bundle();
        args.putString("weekType", weekType);
        args.putString("weekJson", weekJson);
        fragment.setArguments(args);
        return fragment;
    }

    public CourseTimeSelectNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        weekType = args.getString("weekType");
        weekJson = args.getString("weekJson");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_time_select_new, container, false);
        // Injecting right after inflation fills the grids and progressActivity before
        // onViewCreated calls loadData.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls progressActivity, which the posted load result checks before it touches any grid.
        ButterKnife.reset(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View header = view.findViewById(R.id.header);
        int color = AppSettings.getInstance().getToolbarColor();
        header.setBackgroundColor(color);

        loadData();
    }

    private void loadData(){
        progressActivity.showLoading();
        // A fresh list on every call gives each load its own identity for the stale check below.
        items = new ArrayList<>();
        // The groups are built in their own list and handed to items on the main thread, so a
        // click during loading or a later load never sees a partly built list.
        final List<ScheduleCellGroup> shown = items;
        final List<ScheduleCellGroup> loaded = new ArrayList<>();
        final List<ScheduleCellGroup> savedGroups;
        if (weekJson == null){
            savedGroups = null;
        }else {
            Gson gson = new Gson();
            // The TypeToken supplies the generic List type that Gson cannot read from a plain
            // class.
            savedGroups = gson.fromJson(weekJson, new TypeToken<List<ScheduleCellGroup>>() {}.getType());
        }

        // Build the seven day groups off the main thread, then fill the grids on it
        new Thread(new Runnable() {
            @Override
            public void run() {
                // i is the weekday index and matches the order of the seven grids.
                for (int i = 0; i < 7; i++){
                    Set<Integer> checkedIndexes = new HashSet<>();
                    if (savedGroups != null){
                        // Every saved group with this index is scanned, so duplicate groups for
                        // one day merge their checks. A cell saved as checked but disabled is not
                        // restored.
                        for (ScheduleCellGroup group : savedGroups){
                            if (group.groupIndex == i){
                                if (group.cells != null){
                                    for (ScheduleCell cell : group.cells){
                                        if (cell.enabled && cell.checked){
                                            checkedIndexes.add(cell.index);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ScheduleCellGroup group = new ScheduleCellGroup();
                    group.groupIndex = i;

                    List<ScheduleCell> cells = new ArrayList<ScheduleCell>();
                    // The period count is read on every pass, and it sets how many cells each day
                    // gets.
                    for (int j = 0; j < AppSettings.getInstance().getTotalClassTimes(); j++) {
                        ScheduleCell cell = new ScheduleCell();
                        cell.index = j;
                        // For example, if checkConflict(2, 3, weekType) is true, Wednesday's
                        // fourth period is disabled.
                        cell.enabled = !CourseModule.getInstance().checkConflict(i, j, weekType);
                        // A restored check is kept even when the cell is now disabled by a
                        // conflict.
                        if (checkedIndexes.contains(j)){
                            cell.checked = true;
                        }
                        cells.add(cell);
                    }
                    group.cells = cells;
                    loaded.add(group);
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dropped when a newer load replaced items or the view is gone.
                        if (items != shown || progressActivity == null) {
                            return;
                        }
                        // loaded always holds seven groups added in order 0 to 6, so get(i) is the
                        // group for weekday i.
                        items.addAll(loaded);
                        fillGrid(mon, items.get(0).cells);
                        fillGrid(tue, items.get(1).cells);
                        fillGrid(wed, items.get(2).cells);
                        fillGrid(thu, items.get(3).cells);
                        fillGrid(fri, items.get(4).cells);
                        fillGrid(sat, items.get(5).cells);
                        fillGrid(sun, items.get(6).cells);

                        // The loading view is only replaced once all seven grids have adapters.
                        progressActivity.showContent();
                    }
                });
            }
        }).start();


    }

    /**
     * The adapter holds the same ScheduleCell objects as items. Toggling a cell here therefore
     * changes what onConfirmSlotsClick hands over.
     */
    public void fillGrid(GridView grid, List<ScheduleCell> cells){
        // The label is the one-based period number, so index 0 shows "1".
        final ArrayAdapter<ScheduleCell> adapter = new ArrayAdapter<ScheduleCell>(getActivity(), R.layout.item_grid){
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled row view is reused, and only its text and background are reset below.
                if (view == null) {
                    view = LayoutInflater.from(getActionBarActivity()).inflate(R.layout.item_grid, parent, false);
                }
                TextView text = (TextView) view.findViewById(R.id.text);
                ScheduleCell cell = getItem(position);

                text.setText(String.valueOf(cell.index + 1));
                if (cell.checked) {
                    text.setBackgroundResource(R.drawable.grid_unit_enabled);
                } else {
                    text.setBackgroundResource(R.drawable.grid_unit_unenabled);
                }
                // Disabled cells override the checked look and show no number.
                if (!cell.enabled){
                    text.setText("");
                    text.setBackgroundResource(R.drawable.grid_unit_disable);
                }
                return view;
            }
        };
        // The click flips checked on the shared ScheduleCell and redraws the grid from the same
        // objects.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScheduleCell cell = (ScheduleCell) parent.getAdapter().getItem(position);
                cell.checked = !cell.checked;
                adapter.notifyDataSetChanged();
            }
        });
        // Filled before setAdapter, so the grid's first layout already sees every cell.
        adapter.addAll(cells);
        grid.setAdapter(adapter);
    }

    /**
     * A new load replaces items, so a result still pending from the previous load is dropped.
     */
    public void updateWeek(String weekType, String weekjson){
        this.weekType = weekType;
        this.weekJson = weekjson;
        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement CourseListCallback, and any other activity fails
            // here at attach time.
            listener = (CourseListCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start are both keyed by the class name, so each pause closes the
        // timing that the matching resume opened.
        AnalyticsAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart(this.getClass().getName());
    }

    @OnClick(R.id.addCourse)
    public void onConfirmSlotsClick(){
        // Passes the live items list with its current checked flags. Before loading finishes, this
        // is the empty list.
        listener.onSlotsSelected(items);
        getActivity().onBackPressed();
    }
}
