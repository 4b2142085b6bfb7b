/*
 * Shows group titles as a single-selection tab strip. The row at selectedPosition shows its
 * indicator in the accent color; other rows hide it and use white or black text depending on dark
 * mode. Selection changes come from TagClickListener or setSelectedPosition, and both redraw every
 * row with notifyDataSetChanged, so after a rebind one row at most looks selected.
 */
package com.video.lizhi.future.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.SearchHotItem;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private ArrayList<SearchHotItem> items;
    private Context context;
    /**
     * Starts at 0, so the first tab is highlighted before any tap; it is package-visible so the
     * click listener can write it directly.
     */
    int selectedPosition = 0;
    TagSelectListener listener;


    public TagAdapter(Context context, ArrayList<SearchHotItem> items, TagSelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        if (selectedPosition == position) {
            viewHolder.selectView.setVisibility(View.VISIBLE);
            viewHolder.titleText.setTextColor(Color.parseColor("#567CE7"));
        } else {
            viewHolder.selectView.setVisibility(View.GONE);
            if (AppUtils.isDarkMode(context)){
                viewHolder.titleText.setTextColor(Color.parseColor("#ffffff"));
            }else{
                viewHolder.titleText.setTextColor(Color.parseColor("#000000"));
            }
        }
        // A new listener per bind ties the tap to this position and holder.
        viewHolder.root.setOnClickListener(new TagClickListener(this, position, viewHolder));
        AppLogger.d( "打印tag" + items.get(position).getTitle());
        viewHolder.titleText.setText(items.get(position).getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(context).inflate(R.layout.srarch_tab_adapter, parent, false);
        return new TagViewHolder(itemView);
    }

    /**
     * Replaces the list and rebinds every row; selectedPosition is left unchanged, so the same
     * index stays highlighted in the new list.
     */
    public void setItems(ArrayList<SearchHotItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the selection from code and redraws; unlike a tap, it does not call the listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class TagViewHolder extends AdapterViewHolder {

        TextView titleText;
        View selectView;
        private View root;

        public TagViewHolder(View root) {
            super(root);
            this.root = root;
            titleText = root.findViewById(R.id.tv_title);
            selectView = root.findViewById(R.id.v_select);
        }
    }

    /**
     * Called with the tapped position before the adapter updates its own selection.
     */
    public interface TagSelectListener {
        public void select(int position);
    }

}
