/*
 * Adapter for a list of time-label strings that highlights the label at selected. Each bind
 * applies a text size in dip and sets horizontal margins, with a smaller left margin on the first
 * item. Taps go to TimerSelectListener, which reports the position through
 * TagAdapter.TagSelectListener and updates selected. setItems replaces the list and setSelected
 * moves the highlight, and both rebind everything.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.future.search.adapter.TagAdapter;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;

public class TimerSelectAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";

    private ArrayList<String> items;
    Context context;
    /**
     * -1 highlights no label.
     */
    int selected = -1;
    /**
     * Text size in dip. The constructor always replaces the default of 15.
     */
    private int textSize = 15;

    public TimerSelectAdapter(Context con, ArrayList<String> unselected, final int sel, final TagAdapter.TagSelectListener callback, int textS) {
        this.selected = sel;
        this.textSize = textS;
        this.callback = callback;
        context = con;
        // The caller's list is stored without copying, so later changes to it show here once the
        // adapter is notified.
        items = unselected;
    }

    @Override
    public int getItemCount() {
        // A null items list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns TimerViewHolder.
        TimerViewHolder holder = (TimerViewHolder) viewHolder;
        holder.timeText.setText(items.get(i));
        if (selected == i) {
            holder.timeText.setTextColor(Color.parseColor("#557CE7"));
        } else {
            holder.timeText.setTextColor(Color.parseColor("#666666"));
        }
        // The size is applied on every bind, so each label returns to textSize in dip whenever it
        // is rebound.
        holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // The cast requires timeText's parent in timer_select_item to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timeText.getLayoutParams();
        // For example, with textSize fixed, item 0 gets a 10 dp left margin and an 18 dp right
        // margin, and every later item gets 18 dp on both sides.
        if (i == 0) {
            params.setMargins(DeviceUtil.dipToPixel(10, context), 0, DeviceUtil.dipToPixel(18, context), 0);
        } else {
            params.setMargins(DeviceUtil.dipToPixel(18, context), 0, DeviceUtil.dipToPixel(18, context), 0);
        }
        holder.timeText.setLayoutParams(params);
        holder.itemView.setOnClickListener(new TimerSelectListener(this, i, holder));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Inflating with the parent and attachToRoot false keeps the item root's layout_
        // attributes.
        View itemView = LayoutInflater.from(context).inflate(R.layout.timer_select_item, viewGroup, false);
        return new TimerViewHolder(itemView);
    }

    class TimerViewHolder extends AdapterViewHolder {
        private View itemView;
        TextView timeText;


        public TimerViewHolder(View view) {
            super(view);
            itemView = view;
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Does not reset selected. If selected is at or beyond the new size, no label is highlighted.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Package-private so TimerSelectListener can call it.
     */
    TagAdapter.TagSelectListener callback;

    /**
     * Rebinds every label so the old and new selections repaint.
     */
    public void setSelected(int i) {

        selected = i;
        notifyDataSetChanged();
    }

    public interface SelectCallback {
        public void onSelect(int position);
    }
}
