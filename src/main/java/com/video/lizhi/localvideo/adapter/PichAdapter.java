/*
 * Lists local video items in a RecyclerView: each row shows a thumbnail loaded from the item's
 * path and, as its title, the item's URL. Taps go through a PichItemClickListener made at bind
 * time, which hands the item to the PichItemListener given to the constructor. The adapter keeps
 * the caller's list itself rather than a copy, so the count and click lookups read the list as it
 * is at that moment.
 */
package com.video.lizhi.localvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.majia.LocalVideoFragment;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class PichAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private static String category = "all";
    private Context context;
    ArrayList<LocalVideoFragment.VideoItem> items;
    PichItemListener listener;

    public PichAdapter(Context context, ArrayList<LocalVideoFragment.VideoItem> items,
                       PichItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PichViewHolder vh = (PichViewHolder) holder;
        // def_fanqie_v is passed to the loader as the default image for the thumbnail view.
        BitmapLoader.ins().loadImage(context, items.get(position).getPath(),
                R.drawable.def_fanqie_v, ((PichViewHolder) holder).thumbnail);

        vh.titleView.setText(items.get(position).getUrl());
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, since row views are recycled.
        vh.itemView.setOnClickListener(new PichItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.local_video_item, parent, false);
        return new PichViewHolder(v, viewType);
    }

    /**
     * Finds the thumbnail and title views once when the holder is created, so binding does no view
     * lookups.
     */
    class PichViewHolder extends AdapterViewHolder {
        View itemView;
        ImageView thumbnail;//缩略图展示
        TextView titleView;

        public PichViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = itemView.findViewById(R.id.iv_video);
            titleView = itemView.findViewById(R.id.tv_conetnt);
        }

    }

    /**
     * Implemented by the adapter's owner to react to a tapped row; it receives the item itself,
     * not its position.
     */
    public interface PichItemListener {
        void onItemClick(LocalVideoFragment.VideoItem videoItem);
    }

}
