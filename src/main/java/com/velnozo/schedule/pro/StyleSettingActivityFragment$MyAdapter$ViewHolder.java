/*
 * Row holder for the style list. Its fields form a small preview of one color theme, which the
 * adapter paints. Tapping the row applies that theme and restarts the course screen.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnozo.schedule.business.settings.AppSettings;

public class StyleSettingActivityFragment$MyAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.toolbar_layout)
    View mToolbar;
    @InjectView(R.id.background)
    View mBackground;
    @InjectView(R.id.week_index)
    TextView mWeekIndex;
    @InjectView(R.id.cursor_vertical)
    TextView mCursorVertical;
    @InjectView(R.id.cursor_horizontal)
    TextView mCursorHorizontal;
    @InjectView(R.id.card)
    TextView mCard;
    @InjectView(R.id.divider0)
    View mDivider0;
    @InjectView(R.id.divider1)
    View mDivider1;
    @InjectView(R.id.divider2)
    View mDivider2;
    @InjectView(R.id.divider3)
    View mDivider3;
    @InjectView(R.id.divider4)
    View mDivider4;
    @InjectView(R.id.divider5)
    View mDivider5;
    @InjectView(R.id.divider6)
    View mDivider6;
    @InjectView(R.id.preference_text)
    TextView mTextView;
    @InjectView(R.id.preference_cover_color)
    CheckBox mCoverColor;
    final StyleSettingActivityFragment$MyAdapter adapter;

    /**
     * Injection runs on itemView so every annotated field is set before the adapter binds. The
     * holder listens for clicks on the whole row, not on a single child.
     */
    public StyleSettingActivityFragment$MyAdapter$ViewHolder(StyleSettingActivityFragment$MyAdapter adapter, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The adapter position indexes the fragment's styles list. That theme goes to AppSettings
        // together with the row checkbox state, which the user may have changed from the theme's
        // default.
        int position = getAdapterPosition();
        AppSettings.getInstance().applyColorConfig(adapter.fragment.styles.get(position));
        AppSettings.getInstance().setUseSameBackgroundColorInCard(mCoverColor.isChecked());

        Intent intent = new Intent(adapter.fragment.getActivity(), CourseActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they empty the current
        // task, so CourseActivity starts fresh with the new colors and Back does not return to the
        // style screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.fragment.startActivity(intent);

    }
}
