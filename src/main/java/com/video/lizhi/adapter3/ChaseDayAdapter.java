/*
 * Shows a list of day entries, each with a day label and a week label, and highlights the entry
 * whose position equals selectedDay. Taps are handled by a DaySelectListener made for each row.
 * That listener writes selectedDay directly, reports the tapped position through DaySelectCallback
 * and rebinds the list. Outside code can move the highlight with setSelectedDay, which does not
 * notify the callback. Unselected rows take their colors from AppUtils.isDarkMode, which is
 * checked again on every bind.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ChaseListInfo;

import java.util.ArrayList;

public class ChaseDayAdapter extends BaseRecyclerAdapter<ChaseDayAdapter.DayViewHolder, ChaseListInfo.DayList> {
    private String TAG = "YanZhiListAdapter";
    /**
     * Index of the highlighted row. It is package-private because DaySelectListener assigns it on
     * click. It starts at 0, so the first day is highlighted before any tap or setSelectedDay
     * call.
     */
    int selectedDay = 0;
    private Context context;
    private final int itemWidth;


    public ChaseDayAdapter(Context context, ArrayList<ChaseListInfo.DayList> list, DaySelectCallback callback) {
        super(list);
        this.context = context;
        itemWidth = AppUtils.getScreenWidth();
        this.callback = callback;
    }


    /**
     * Read by DaySelectListener on every click without a null check, so a null callback given to
     * the constructor throws on the first tap.
     */
    DaySelectCallback callback;

    /**
     * Both branches set the day color, the week color and the background, because recycled holders
     * would otherwise keep the look of the row they showed before. A null item returns early and
     * leaves the recycled contents untouched.
     */
    @Override
    public void onBindViewHolder(final DayViewHolder holder, final int position, ChaseListInfo.DayList item) {
        if (item == null) {
            return;
        }
        holder.dayText.setText(item.getDay());
        holder.weekText.setText(item.getWeek());
        // A new listener is made on each bind and captures this position and holder. After a
        // rebind it always matches the current row.
        holder.itemView.setOnClickListener(new DaySelectListener(this, position, holder));
        if (position == selectedDay) {
            holder.dayText.setTextColor(Color.parseColor("#3B7DEB"));
            holder.weekText.setTextColor(Color.parseColor("#3B7DEB"));
            holder.rootView.setBackgroundResource(R.drawable.zhui_time_bg);
        } else {
            if (AppUtils.isDarkMode(context)) {

                holder.dayText.setTextColor(Color.parseColor("#eeffffff"));
                holder.weekText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.dayText.setTextColor(Color.parseColor("#666666"));
                holder.weekText.setTextColor(Color.parseColor("#000000"));
            }
            holder.rootView.setBackgroundResource(R.drawable.zhui_time_bg_not);
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup p, int view) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied.
        return new DayViewHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.adapter_zhuigeng_time_item, null));
    }

    public static class DayViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        View itemView;
        TextView dayText;
        TextView weekText;
        View rootView;

        public DayViewHolder(View view) {
            super(view);
            itemView = view;
            dayText = view.findViewById(R.id.tv_time);
            weekText = view.findViewById(R.id.tv_time_bom);
            rootView = view.findViewById(R.id.rl_itm_root);
        }
    }

    /**
     * Only moves the highlight and rebinds every row. DaySelectCallback is not called.
     */
    public void setSelectedDay(int setSelected) {
        selectedDay = setSelected;
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's position in the list, not a value taken from the DayList item.
     */
    public interface DaySelectCallback {
        void onDaySelected(int day);
    }
}
