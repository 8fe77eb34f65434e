/*
 * Supplies a fixed palette of eleven named colors from app resources and shows it as a tappable
 * list in a dialog. showColorPicker builds the palette, opens an AlertDialog that wraps a
 * RecyclerView, then attaches an adapter whose rows each show a color swatch and its name. Tapping
 * a row passes that color to the caller's listener and closes the dialog.
 */
package com.velnozo.schedule.pro.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnozo.schedule.pro.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DefaultColorProvider {

    /**
     * Returns a new list on each call. Each name string is paired with the color resource of the
     * same name, in a fixed order from cyan to grey.
     */
    public static List<ColorItem> getDefaultColors(Context context) {
        List<ColorItem> items = new ArrayList<>();
        items.add(new ColorItem(context.getResources().getString(R.string.color_cyan_500), context.getResources().getColor(R.color.color_cyan_500)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_blue_500), context.getResources().getColor(R.color.color_blue_500)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_red_400), context.getResources().getColor(R.color.color_red_400)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_red_500), context.getResources().getColor(R.color.color_red_500)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_green_300), context.getResources().getColor(R.color.color_green_300)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_green_200), context.getResources().getColor(R.color.color_green_200)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_red_200), context.getResources().getColor(R.color.color_red_200)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_yellow_300), context.getResources().getColor(R.color.color_yellow_300)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_purple_300), context.getResources().getColor(R.color.color_purple_300)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_brown_300), context.getResources().getColor(R.color.color_brown_300)));
        items.add(new ColorItem(context.getResources().getString(R.string.color_grey_500), context.getResources().getColor(R.color.color_grey_500)));
        return items;
    }

    /**
     * Each row tap reports its color and dismisses the dialog; closing the dialog any other way
     * reports nothing.
     */
    public static void showColorPicker(final Context context, final ColorPickListener listener) {
        final List<ColorItem> list = getDefaultColors(context);
        final AlertDialog dialog;
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The dialog is shown before the adapter is set. Its reference is kept so row click
        // handlers can dismiss it.
        dialog = new AlertDialog.Builder(context)
                .setView(recyclerView)
                .show();
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                final ColorItem item = list.get(i);

                // The cast holds because onCreateViewHolder below returns only this ViewHolder
                // class.
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.imageView.setImageDrawable(new ColorDrawable(item.color));
                holder.textView.setText(item.name);
                // A fresh click listener is set on every bind, so a recycled row reports the color
                // of the item it now shows.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onColorPicked(item.color);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // The row is inflated against the parent for its layout params but not attached,
                // because RecyclerView adds it itself.
                View view = LayoutInflater.from(context).inflate(R.layout.view_item_color, viewGroup, false);
                return new ViewHolder(view);
            }
        });
    }

    /**
     * Row holder whose swatch and label fields ButterKnife fills from the inflated view's ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image)
        ImageView imageView;
        @InjectView(R.id.text)
        TextView textView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }
}
