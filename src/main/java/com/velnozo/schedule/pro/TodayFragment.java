/*
 * Shows today's courses in a vertical list with an empty-state label. onCreateView inflates and
 * binds the views, onViewCreated installs the adapter and starts a background load from
 * CourseModule, and onResume starts the same load again whenever a view and adapter exist. Each
 * load runs on a new thread and delivers on the main thread, where it stores the result in
 * courses, toggles the empty label and notifies the adapter on completion. All loads share one
 * CompositeSubscription that is cleared in onDestroyView before the bound views are reset.
 */
package com.velnozo.schedule.pro;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TodayFragment extends ActionBarFragment {
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Created in onViewCreated and never nulled in onDestroyView, so after the first view it stays
     * non-null across view recreation.
     */
    TodayAdapter adapter;

    /**
     * Latest list from a load, replaced wholesale and possibly with null; a failed load leaves it
     * unchanged.
     */
    List<PgCourse> courses;

    /** The running loads; cleared with the view, so no result reaches reset view fields. */
    final CompositeSubscription loads = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than unsubscribe keeps the composite usable, so loads added after the view
        // is recreated still run instead of being cancelled as soon as they are added.
        loads.clear();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page view opened in onResume, keyed by the same class name.
        com.analytics.agent.AnalyticsAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart(this.getClass().getName());
        // empty is null before injection and after ButterKnife.reset, so this skips reloading
        // while no view is bound; on the first resume after onViewCreated both are set, so a
        // second load starts.
        if (empty != null && adapter != null) {
            loads.add(CourseModule.getInstance().getTodayCourses()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new rx.functions.Action1<List<PgCourse>>() {
                        @Override
                        public void call(List<PgCourse> pgCourse) {
                            // A null or empty list shows the label; a list with any course hides
                            // it.
                            if (pgCourse == null || pgCourse.isEmpty()) {
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                empty.setVisibility(View.GONE);
                            }
                            courses = pgCourse;
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Only the trace is printed: after an error onCompleted does not
                            // follow, so the label, courses and adapter stay as they were.
                            e.printStackTrace();
                        }
                    }, new rx.functions.Action0() {
                        @Override
                        public void call() {
                            // The adapter is notified once on completion, not for each emitted
                            // list.
                            adapter.notifyDataSetChanged();
                        }
                    }));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this fragment and is told of new data after each completed load.
        adapter = new TodayAdapter(this);
        recyclerView.setAdapter(adapter);

        // subscribeOn runs the course query on a fresh thread, and observeOn moves the callbacks
        // to the main thread, which they need because they touch views.
        loads.add(CourseModule.getInstance().getTodayCourses()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new rx.functions.Action1<List<PgCourse>>() {
                    @Override
                    public void call(List<PgCourse> pgCourse) {
                        if (pgCourse == null || pgCourse.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                        }
                        courses = pgCourse;
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                }, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        adapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Non-static, so each holder keeps a reference to its fragment instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.line)
        View line;

        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.place)
        TextView place;

        @InjectView(R.id.place_layout)
        View placeLayout;

        @InjectView(R.id.course_name)
        TextView courseName;

        @InjectView(R.id.from_time)
        TextView fromTime;

        @InjectView(R.id.course_bg)
        CircleImageView courseBg;

        @InjectView(R.id.bottom_circle)
        CircleImageView bottomCircle;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the row's views through the generated holder injector, searching only within
            // itemView.
            ButterKnife.inject(this, itemView);
        }
    }
}
