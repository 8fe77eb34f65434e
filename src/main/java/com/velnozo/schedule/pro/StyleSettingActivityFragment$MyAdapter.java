/*
 * Turns the fragment's styles list into preview rows. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, and the item count follows styles, reading zero while
 * it is null. The fragment reference is shared with each holder, which uses it to reach the list
 * and start activities.
 */
package com.velnozo.schedule.pro;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velnozo.schedule.business.settings.ColorTheme;

public class StyleSettingActivityFragment$MyAdapter extends RecyclerView.Adapter<StyleSettingActivityFragment$MyAdapter$ViewHolder> {
    final StyleSettingActivityFragment fragment;

    public StyleSettingActivityFragment$MyAdapter(StyleSettingActivityFragment fragment) {
        this.fragment = fragment;
    }

    public StyleSettingActivityFragment$MyAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself. This adapter is passed in so the holder can reach the
        // fragment.
        return new StyleSettingActivityFragment$MyAdapter$ViewHolder(this, fragment.getActivity().getLayoutInflater().inflate(R.layout.preference_style_item, parent, false));
    }

    /**
     * Paints the row as a miniature of the theme at that position. The toolbar, background, week
     * index, both today cursors and the card take the theme's colors, the checkbox mirrors
     * coverColor, and all seven dividers get borderColor.
     */
    public void bindHolder(StyleSettingActivityFragment$MyAdapter$ViewHolder holder, int position) {
        ColorTheme theme = fragment.styles.get(position);
        holder.mTextView.setText(theme.name);
        holder.mBackground.setBackgroundColor(theme.homeBgColor);
        holder.mToolbar.setBackgroundColor(theme.mainColor);
        holder.mWeekIndex.setBackgroundColor(theme.weekColor);
        holder.mWeekIndex.setTextColor(theme.weekTextColor);
        holder.mCursorVertical.setTextColor(theme.todayTextColor);
        holder.mCursorVertical.setBackgroundColor(theme.todayColor);
        holder.mCursorHorizontal.setBackgroundColor(theme.todayColor);
        holder.mCursorHorizontal.setTextColor(theme.todayTextColor);
        holder.mCard.setTextColor(theme.textColor);
        holder.mCard.setBackgroundColor(theme.cardBgColor);
        holder.mCoverColor.setChecked(theme.coverColor);

        holder.mDivider0.setBackgroundColor(theme.borderColor);
        holder.mDivider1.setBackgroundColor(theme.borderColor);
        holder.mDivider2.setBackgroundColor(theme.borderColor);
        holder.mDivider3.setBackgroundColor(theme.borderColor);
        holder.mDivider4.setBackgroundColor(theme.borderColor);
        holder.mDivider5.setBackgroundColor(theme.borderColor);
        holder.mDivider6.setBackgroundColor(theme.borderColor);
    }

    @Override
    public int getItemCount() {
        // A null styles list counts as empty, so layout passes before the themes are loaded show
        // no rows.
        return fragment.styles == null ? 0 : fragment.styles.size();
    }

    @Override
    public void onBindViewHolder(StyleSettingActivityFragment$MyAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public StyleSettingActivityFragment$MyAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
