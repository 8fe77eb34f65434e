/*
 * Binds the host TodayFragment's course list to timeline rows, reading the fragment's courses
 * field directly on every count and bind, so the adapter must be notified whenever that list
 * changes. Each row shows its class numbers, place, subject colour, subject name and start time
 * from AppSettings. A row is dimmed once its last class has ended by the device clock.
 */
package com.velnozo.schedule.pro;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.syllabus.ui.PgCourse;

import java.util.Calendar;

public class TodayAdapter extends RecyclerView.Adapter<TodayFragment.ViewHolder> {
    final TodayFragment fragment;

    public TodayAdapter(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TodayFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView attach the row itself;
        // the fragment must be attached so that getActivity is non-null.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.fragment_today_item, parent, false);
        return fragment.new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TodayFragment.ViewHolder holder, int position) {
        PgCourse pgCourse = fragment.courses.get(position);
        String timeRange;
        // fromClass is zero-based and toClass exclusive, so from 2 to 5 shows "3 - 5" and from 2
        // to 3 shows just "3".
        if (pgCourse.getToClass() - pgCourse.getFromClass() > 1) {
            timeRange = (pgCourse.getFromClass() + 1) + " - " + pgCourse.getToClass();
        } else {
            timeRange = (pgCourse.getFromClass() + 1) + "";
        }
        if (pgCourse.getPgPlace() != null) {
            holder.placeLayout.setVisibility(View.VISIBLE);
            holder.place.setText(pgCourse.getPgPlace().getName());
        } else {
            holder.placeLayout.setVisibility(View.GONE);
        }
        holder.time.setText(timeRange);
        holder.courseBg.setImageDrawable(new ColorDrawable(pgCourse.getPgSubject().getColor()));
        holder.courseName.setText(pgCourse.getPgSubject().getName());

        // Only the last row shows the bottom circle, and the else branch resets rows that are
        // recycled.
        if (position + 1 == getItemCount())
            holder.bottomCircle.setVisibility(View.VISIBLE);
        else
            holder.bottomCircle.setVisibility(View.INVISIBLE);


        // Index 0 of the returned range is the start time of the course's first class.
        String[] classTime = AppSettings.getInstance().getClassTimeRange(pgCourse.getFromClass());
        holder.fromTime.setText(classTime[0]);
        // The course ends with its last class (toClass is exclusive). The end time must be
        // "HH:mm"; otherwise parseInt throws. For example, "09:45" gives 9*60+45 = 585 minutes.
        String[] classTimeEnd = AppSettings.getInstance().getClassTimeRange(pgCourse.getToClass() - 1)[1].split(":");
        int endMinute = Integer.parseInt(classTimeEnd[0])*60 + Integer.parseInt(classTimeEnd[1]);
        int currentMinute = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
        common.util.log.Logger.debug("CurrentMinute:"+currentMinute+","+endMinute);
        // Dim courses that have already ended today
        if(currentMinute > endMinute){
            holder.itemView.setAlpha(0.5f);
            holder.line.setAlpha(1f);
        }else{
            holder.line.setAlpha(0.5f);
            holder.itemView.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        // A null course list counts as empty rather than throwing.
        return fragment.courses == null ? 0 : fragment.courses.size();
    }
}
