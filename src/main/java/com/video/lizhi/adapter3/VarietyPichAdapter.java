/*
 * Replaces PichAdapter's numbered cells with one cell per PichVariethBean, in one of two layouts
 * chosen by isVariety. The variety layout shows the cover image, title, formatted online time and
 * a playing marker on the selected item; the other layout shows only a title. Both highlight
 * selectedPosition, inherited from PichAdapter. Taps go through VarietyClickListener or
 * VarietyTitleClickListener, which call the callback, move selectedPosition and rebind all rows.
 * Rows come from varieties, so setVarieties is how new data reaches the view.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;

public class VarietyPichAdapter extends PichAdapter {
    public int clickedPosition = 0;
    private ArrayList<PichVariethBean> varieties;
    /**
     * A separate reference to the context, because PichAdapter's own context field is private.
     */
    private Context context2;
    /**
     * Fixed at construction; every row of one adapter uses the same layout.
     */
    private boolean isVariety;
    TVParticularsActivity.PichCallBack selectListener;
    private static final String VARIETY_TAG = "PichAdapter";

    public VarietyPichAdapter(Context context, ArrayList<PichVariethBean> data, TVParticularsActivity.PichCallBack listener, boolean isVariety) {
        // The parent's count is set once from data.size(). getItemCount below overrides it and
        // reads varieties instead.
        super(context, data.size(), listener);
        this.varieties = data;
        this.context2 = context;
        this.isVariety = isVariety;
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so after setVarieties the row count matches the new list.
        return varieties.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VarietyViewHolder varietyHolder = (VarietyViewHolder) holder;
        if (isVariety) {
            // Both sub-layouts share one item view; only one is made visible, depending on the
            // mode.
            varietyHolder.varietyRoot.setVisibility(View.VISIBLE);
            varietyHolder.tvRoot.setVisibility(View.GONE);
            varietyHolder.rootView.setOnClickListener(new VarietyClickListener(this, position, varietyHolder));

            // The first cell gets 12 dp of left padding, converted to pixels. Other cells reset to
            // zero, because a recycled holder may still carry position 0's padding.
            if (position == 0) {
                varietyHolder.rootView.setPadding(DeviceUtil.dipToPixel(12, this.context2), 0, 0, 0);
            } else {
                varietyHolder.rootView.setPadding(0, 0, 0, 0);
            }

            // The selected cell shows the highlight colour and the playing marker. Other cells
            // hide the marker and use white text in dark mode or dark grey otherwise.
            if (this.selectedPosition == position) {
                varietyHolder.descText.setTextColor(Color.parseColor("#DA0F38"));
                varietyHolder.playingIcon.setVisibility(View.VISIBLE);
            } else {
                if (AppUtils.isDarkMode(context2)) {
                    varietyHolder.descText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    varietyHolder.descText.setTextColor(Color.parseColor("#333333"));
                }
                varietyHolder.playingIcon.setVisibility(View.GONE);
            }

            varietyHolder.descText.setText(varieties.get(position).getTitle());
            // Loads the cover from the item's ver_pic value, with def_fanqie as the placeholder
            // image.
            BitmapLoader.ins().loadImage(context2, varieties.get(position).getVer_pic(), R.drawable.def_fanqie, varietyHolder.coverImage);
            // online_time must be a numeric string: Long.parseLong throws NumberFormatException on
            // null or non-digits, which would fail this bind.
            varietyHolder.dateText.setText(TimeUtil.formatTime(Long.parseLong(varieties.get(position).getOnline_time())) + "");
        } else {
            varietyHolder.varietyRoot.setVisibility(View.GONE);
            varietyHolder.tvRoot.setVisibility(View.VISIBLE);
            varietyHolder.titleText.setText(varieties.get(position).getTitle());
            if (position == 0) {
                varietyHolder.tvRoot.setPadding(DeviceUtil.dipToPixel(12, this.context2), 0, 0, 0);
            } else {
                varietyHolder.tvRoot.setPadding(0, 0, 0, 0);
            }
            if (this.selectedPosition == position) {
                varietyHolder.titleText.setTextColor(Color.parseColor("#DA0F38"));
            } else {
                // Unlike the variety layout, unselected titles here stay dark grey regardless of
                // dark mode.
                varietyHolder.titleText.setTextColor(Color.parseColor("#333333"));
            }
            // In this layout only the title text takes taps, not the whole cell.
            varietyHolder.titleText.setOnClickListener(new VarietyTitleClickListener(this, position, varietyHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context2).inflate(R.layout.layout_variety_pich_item, parent, false);
        VarietyViewHolder varietyViewHolder = new VarietyViewHolder(view);
        return varietyViewHolder;
    }

    /**
     * Swaps in the new list and redraws every row. selectedPosition is left as is, so it now
     * points at the same index in the new list.
     */
    public void setVarieties(ArrayList<PichVariethBean> list) {
        this.varieties = list;
        notifyDataSetChanged();
    }

    class VarietyViewHolder extends AdapterViewHolder {
        TextView descText;
        private View vipIcon;
        private View rootView;
        private ImageView coverImage;
        private TextView dateText;
        private View playingIcon;
        private View varietyRoot;
        TextView titleText;
        private View tvRoot;
        private View vipIcon1;

        public VarietyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.vipIcon = itemView.findViewById(R.id.iv_vip);
            this.descText = itemView.findViewById(R.id.tv_des);
            this.coverImage = itemView.findViewById(R.id.iv_def);
            this.dateText = itemView.findViewById(R.id.tv_data);
            this.playingIcon = itemView.findViewById(R.id.tv_playing);
            this.varietyRoot = itemView.findViewById(R.id.rl_variety_root);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.tvRoot = itemView.findViewById(R.id.rl_tv_root);
            this.vipIcon1 = itemView.findViewById(R.id.iv_vip1);
        }
    }
}
