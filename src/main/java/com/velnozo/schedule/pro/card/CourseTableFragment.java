/*
 * Shows a course table with a column per weekday and a row per class time. onCreate builds the
 * titles and cell sizes from AppSettings and the screen size. onViewCreated then finds each layer
 * of the layout, draws the grid and starts the course load, so it depends on onCreate having run.
 * Row titles, column titles, grid lines and cards each live in their own layout, whose first child
 * is cleared and refilled on every refresh. Results from the add screen and the detail screen
 * reload the courses, or, after a deletion, show a Snackbar with an undo action.
 */
package com.velnozo.schedule.pro.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.pro.AddCourseActivity;
import com.velnozo.schedule.pro.CourseDetailActivity;
import com.velnozo.schedule.pro.R;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CourseTableFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseTableFragment extends Fragment {
    /**
     * Takes no arguments, because all state is read from AppSettings in onCreate.
     */
    public static final CourseTableFragment newInstance(){
        CourseTableFragment fragment = new CourseTableFragment();
        return fragment;
    }

    TableLayout tableLayout;
    WeekLayout weekLayout;
    WeekLineLayout weekLineLayout;
    private TextView titleText;
    View headerView;

    /**
     * Created at the end of onViewCreated, so it is null before the view exists.
     */
    c.a.c_2 cardRemover;
    View touchedCardView;
    ClassLayout classLayout;
    ClassLineLayout classLineLayout;
    ProgressActivity progressView;
    View cardView;
    /**
     * 是否显示网格线
     */
    boolean showGrid = true;
    /**
     * Static and shared by all instances; each onCreate overwrites it.
     */
    public static Point screenSize;

    /**
     * 行标题
     */
    String[] classNames;

    /**
     * 列标题
     */
    String[] weekNames;

    /**
     * 当前周
     */
    private int currentWeek;

    /**
     * 当前的时间上是第几节课
     */
    private int currentClass;


    /**
     * Read from AppSettings in onCreate and passed to the table in refreshGrid.
     */
    private int currentWeekIndex;

    /**
     * 每列的宽度
     */
    private int weekWidth;

    /**
     * 每行的高度
     */
    private int classHeight;


    CardDataSource cardDataSource;


    /**
     * 打开添加课程界面
     *
     * @param week
     * @param clazz
     */
    final void openAddCourse(int week, int clazz) {
        // Request code 1 is matched in onActivityResult, where only a RESULT_OK answer reloads the
        // courses.
        Intent intent = new Intent(getActivity(), AddCourseActivity.class);
        intent.putExtra("BUNDLE_WEEK_INDEX", week);
        intent.putExtra("BUNDLE_CLASS_INDEX", clazz);
        startActivityForResult(intent, 1);
    }

    final void openCourseDetail(long courseId) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("id", courseId);
        // Request code 2 is matched in onActivityResult, which handles result codes 20 and 22.
        startActivityForResult(intent, 2);
    }


    /**
     * 获取Actionbar的高度
     *
     * @return 高度
     */
    private int getActionBarHeight() {
        // Stays 0 when the theme does not resolve actionBarSize, and the header height then counts
        // only the header dimension.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * 卡片们
     */
    CardLayout cardLayout;

    private void initCards() {
        // Creates a new, empty data source on each call, so any earlier cards are dropped before
        // the load starts.
        cardDataSource = new CardDataSource(this);
        loadCourses();
    }


    private void setupTable() {
        // Draws the grid first and then attaches the touch-up handler. requestLayout makes the
        // table lay out again with the counts and sizes just set.
        refreshGrid();
        tableLayout.setOnTouchUpListener(new TableTouchUpCallback(this));
        tableLayout.requestLayout();
    }


    /**
     * Stores the tapped view so the request-code-2 result can hand it to cardRemover.
     */
    CardCallback cardCallback = new TableCardCallback(this);

    /**
     * The query runs on a new thread and its result comes back on the main thread, because the
     * callback touches views. The callback maps the courses to cards and lays them on the grid.
     * A failed query leaves the cards as they are and hides the spinner.
     */
    public void loadCourses() {
        // Shown before subscribing so that it covers the whole query.
        progressView.showLoading();
        CourseModule.getInstance().getCourses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CoursesLoadedAction(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        progressView.showContent();
                    }
                });
    }


    public void refreshGrid() {
        // Both counts come from the title arrays built in onCreate, so calling this before
        // onCreate fails. The result is 7 columns and one row per configured class time.
        final int weekCount = weekNames.length;
        final int classCount = classNames.length;
        tableLayout.setXCount(weekCount);
        tableLayout.setYCount(classCount);
        tableLayout.setCurrentWeek(currentWeek);
        tableLayout.setCurrentClass(currentClass);
        tableLayout.setCurrentWeekIndex(currentWeekIndex);
        tableLayout.setWeekWidth(weekWidth);
        tableLayout.setClassHeight(classHeight);

        // The title shows the week index read fresh from AppSettings, not the currentWeekIndex
        // cached in onCreate.
        titleText.setText(String.valueOf(AppSettings.getInstance().getCurrentWeekIndex()));
        // Each layer keeps its cells in its first child. Clearing it first stops a repeated
        // refresh from stacking duplicate cells and lines.
        if (classLayout != null)
            ((ViewGroup) classLayout.getChildAt(0)).removeAllViews();
        if (classLineLayout != null)
            ((ViewGroup) classLineLayout.getChildAt(0)).removeAllViews();
        if (weekLineLayout != null)
            ((ViewGroup) weekLineLayout.getChildAt(0)).removeAllViews();
        if (weekLayout != null)
            ((ViewGroup) weekLayout.getChildAt(0)).removeAllViews();
        // Runs classCount + 1 times because n rows need n + 1 horizontal lines, while a row title
        // is added only on the first classCount passes. For example, 12 classes give 13 lines and
        // 12 titles.
        for (int i = 0; i < classCount + 1; i++) {
            // 绘制横线
            if (showGrid) {
                assert classLineLayout != null;
                classLineLayout.addHorizontalLine(i, weekCount, weekWidth, classHeight);
            }

            if (i < classCount) {
                // 添加行标题
                assert classLayout != null;
                classLayout.addClassCell(i,classNames[i], weekWidth, classHeight);
            }
        }

        // Columns follow the same pattern: 7 weekdays give 8 vertical lines and 7 column titles.
        for (int i = 0; i < weekCount + 1; i++) {
            if (showGrid) {
                assert weekLineLayout != null;
                weekLineLayout.addVerticalLine(i, classCount, weekWidth, classHeight);
            }
            if (i < weekCount) {
                assert weekLayout != null;
                weekLayout.addWeekCell(i, weekNames[i], weekWidth, classHeight);
            }
        }
    }

    public void refreshCards() {
        // Does nothing until onViewCreated has set cardLayout. Otherwise it clears the card layer
        // and re-adds every card from the data source, giving each new card view its own touch
        // listener.
        if (cardLayout != null) {
            ((ViewGroup) cardLayout.getChildAt(0)).removeAllViews();
            // If setCards was never called, the count is 0 and no cards are added.
            for (int i = 0; i < cardDataSource.getCount(); i++) {
                cardLayout.addCourseCard(cardDataSource.getCard(i), weekWidth, classHeight)
                        .setOnTouchListener(new CardTouchDownListener(this));
            }
        }
    }


    /**
     * These getters return null until onViewCreated has found the views.
     */
    public View getCardLayout() {
        return cardLayout;
    }

    public View getClassLayout() {
        return classLayout;
    }

    public View getWeekLayout() {
        return weekLayout;
    }

    public View getClassLineLayout() {
        return classLineLayout;
    }

    public View getWeekLineLayout() {
        return weekLineLayout;
    }

    public View getHeaderView() {
        return headerView;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // From the detail screen, code 20 passes the last tapped card view to cardRemover and
        // offers a Snackbar action that restores the deleted course and reloads. Code 22 reloads.
        if (requestCode == 2) {
            if (resultCode == 20) {
                cardRemover.a(cardView);
                final String text = getResources().getString(2131165230);
                Snackbar.make(tableLayout, text, Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(2131165355), new UndoDeleteListener(this))
                        .show();
            } else if (resultCode == 22) {
                loadCourses();
            }
        } else if (requestCode == 1) {
            // Any other result from the add screen, such as a cancel, leaves the table unchanged.
            if (resultCode == Activity.RESULT_OK) {
                loadCourses();
            }
        }
    }

    public CourseTableFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            // One row title per class time, numbered from 1, so 12 class times give "1" to "12". A
            // count of 0 gives an empty array and no rows.
            int classCount = AppSettings.getInstance().getTotalClassTimes();
            classNames = new String[classCount];
            for (int i = 0; i < classCount; i++) {
                classNames[i] = String.valueOf(i + 1);
            }
        }

        {
            // Seven fixed column titles from string resources, in this order; their count sets the
            // grid's column count.
            weekNames = new String[]{
                    getString(2131165274),
                    getString(2131165354),
                    getString(2131165366),
                    getString(2131165345),
                    getString(2131165256),
                    getString(2131165319),
                    getString(2131165333)};
        }

        currentClass = AppSettings.getInstance().getCurrentClassIndex();
        currentWeek = AppSettings.getInstance().getTotalClassTimes();
        currentWeekIndex = AppSettings.getInstance().getCurrentWeekIndex();
        // Reserved width outside the seven columns, subtracted from the screen width before the
        // columns share it.
        final int sidebarWidth = getResources().getDimensionPixelSize(2131296388);
        screenSize = ScreenUtils.getScreenSize(getActivity());

        // The saved width is raised to a floor so that seven columns fill the width beside the
        // sidebar. With a 1080 px screen and a 100 px sidebar the floor is 980 / 7 = 140, so a
        // saved 120 becomes 140 and a saved 160 stays 160.
        weekWidth = AppSettings.getInstance().getWeekWidth();
        if (weekWidth < (screenSize.x - sidebarWidth) / 7) {
            weekWidth = (screenSize.x - sidebarWidth) / 7;
        }

        classHeight = AppSettings.getInstance().getClassHeight();
        // The action bar height plus a header dimension, taken off the screen height before the
        // rows share what is left.
        final int headerHeight = getActionBarHeight() + getResources().getDimensionPixelSize(2131296387);
        // Same floor for height. With a 1920 px screen, a 200 px header and 12 classes, the
        // minimum is 1720 / 12 = 143 px. With no classes there are no rows to size.
        if (classNames.length > 0 && classHeight < (screenSize.y - headerHeight) / classNames.length)
            classHeight = (screenSize.y - headerHeight) / classNames.length;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view.
        return inflater.inflate(2130968642, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every layer must be found here before setupTable, which draws into them.
        tableLayout = (TableLayout) view.findViewById(R.id.table_table);
        classLayout = (ClassLayout) view.findViewById(R.id.table_row_layout);
        classLineLayout = (ClassLineLayout) view.findViewById(R.id.table_line_layout);
        weekLayout = (WeekLayout) view.findViewById(R.id.table_column_layout);
        weekLineLayout = (WeekLineLayout) view.findViewById(R.id.table_column_line_layout);
        cardLayout = (CardLayout) view.findViewById(R.id.table_grid_card_layout);
        titleText = (TextView) view.findViewById(R.id.header_title);
        headerView = view.findViewById(R.id.table_header);
        progressView = (ProgressActivity) view.findViewById(R.id.progress_view);

        titleText.setTextColor(AppSettings.getInstance().getHomeWeekIndexTextColor());
        titleText.setBackgroundColor(AppSettings.getInstance().getHomeBgColor());

        // The grid is set up before the cards are loaded, and cardRemover is created last.
        setupTable();
        initCards();
        cardRemover = c.a.c_2.a(getActivity());
    }


}
