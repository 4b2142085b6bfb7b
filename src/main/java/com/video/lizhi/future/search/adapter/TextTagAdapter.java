/*
 * Renders plain text labels as a single-selection tab row; items are strings and the callback is
 * onSelect. onBindViewHolder highlights only the index in selectedPosition with the accent color
 * and indicator, and colors the other labels for dark or light mode. Taps go through
 * TextTagClickListener, which updates selectedPosition and triggers a full rebind.
 */
package com.video.lizhi.future.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;

import java.util.ArrayList;

public class TextTagAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private ArrayList<String> items;
    private Context context;
    /**
     * The default of 0 highlights the first label; the click listener writes it directly, so it is
     * package-visible.
     */
    int selectedPosition = 0;
    TextTagSelectListener listener;


    public TextTagAdapter(Context context, ArrayList<String> items, TextTagSelectListener listener) {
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
        TextTagViewHolder viewHolder = (TextTagViewHolder) holder;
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
        // Passing the holder lets the listener paint the tapped row before the full rebind runs.
        viewHolder.root.setOnClickListener(new TextTagClickListener(this, position, viewHolder));
        viewHolder.titleText.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(context).inflate(R.layout.srarch_tab_adapter, parent, false);
        return new TextTagViewHolder(itemView);
    }

    /**
     * Swaps the list and redraws every row; the selected index is not changed, so it points at the
     * same position in the new list.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the selection from code; unlike a tap, it does not call onSelect.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class TextTagViewHolder extends AdapterViewHolder {

        TextView titleText;
        View selectView;
        private View root;

        public TextTagViewHolder(View root) {
            super(root);
            this.root = root;
            titleText = root.findViewById(R.id.tv_title);
            selectView = root.findViewById(R.id.v_select);
        }
    }

    /**
     * Receives the tapped index before the adapter records it as selected.
     */
    public interface TextTagSelectListener {
        public void onSelect(int positon);
    }

}
