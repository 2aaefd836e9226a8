/*
 * Binds the main screen's list rows from three parallel arrays of resource ids, one image, title
 * and subtitle per position. Each row is inflated from data_list_item. Each holder registers
 * itself as its row's click listener and reports a tap as the row's position through an optional
 * SingleCallback.
 */
package com.example.spc.earnmoneynew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The main screen's earning list: one row per position of the three parallel arrays.
 */
public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ViewHolder> {
    private final Context context;
    private final int[] images, titles, subtitles;
    private SingleCallback<Integer> itemClickListener;

    public DataListAdapter(Context context, int[] images, int[] titles, int[] subtitles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    /**
     * The listener may be set at any time, and until it is set, taps are ignored.
     */
    public void setItemClickListener(SingleCallback<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.data_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.image.setImageResource(images[position]);
        holder.title.setText(titles[position]);
        holder.subtitle.setText(subtitles[position]);
    }

    @Override
    public int getItemCount() {
        // Only the title array sets the count, so the image and subtitle arrays need at least as
        // many entries: five titles bind index 0 to 4 of every array.
        return titles.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView title, subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
            subtitle = itemView.findViewById(R.id.item_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which the callback receives
            // boxed as an Integer.
            if (itemClickListener != null) {
                itemClickListener.onSingleCallback(getAdapterPosition());
            }
        }
    }
}
