/*
 * Lists episode numbers 1 to itemCount in a RecyclerView for episode picking. Each bind sets the
 * label, a click listener, the highlight colour for selectedPosition, the VIP badge for the
 * trailing vipCount episodes, and extra right padding on the last cell. Callers change itemCount
 * through setItemCount and change selectedPosition and vipCount directly. The adapter itself does
 * not notify the view of those changes.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.utils.DeviceUtil;

public class PichAdapter extends RecyclerView.Adapter {
    private Context context;
    private int itemCount;
    /**
     * Zero-based index of the highlighted episode. Outside code and click listeners set it, and it
     * is read on each bind.
     */
    public int selectedPosition = 0;
    /**
     * How many episodes at the end of the list count as VIP. With 0, the test position >=
     * itemCount never holds, so no badge shows.
     */
    public int vipCount = 0;
    TVParticularsActivity.PichCallBack listener;
    private static final String TAG = "PichAdapter";

    public PichAdapter(Context context, int count, TVParticularsActivity.PichCallBack listener) {
        this.itemCount = count;
        this.context = context;
        this.listener = listener;
        AppLogger.log("打印集数" + count);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PichViewHolder bannerHolder = (PichViewHolder) holder;
        // Labels are one-based: the addition runs before the string concatenation, so position 4
        // shows "5".
        bannerHolder.numberText.setText(position + 1 + "");
        bannerHolder.rootView.setOnClickListener(new ColorTabClickListener(this, position, bannerHolder));
        if (this.selectedPosition == position) {
            bannerHolder.numberText.setTextColor(Color.parseColor("#557CE7"));
        } else {
            // Context.getColor(int) exists from API 23 (M) on; older versions fall back to a
            // literal black.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bannerHolder.numberText.setTextColor(context.getColor(R.color.black0));
            } else {
                bannerHolder.numberText.setTextColor(Color.parseColor("#000000"));
            }
        }

        // the last vipCount episodes carry the VIP badge
        if (position >= itemCount - vipCount) {
            // With itemCount 20 and vipCount 3, positions 17 to 19 (episodes 18 to 20) show the
            // badge.
            bannerHolder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            bannerHolder.vipIcon.setVisibility(View.GONE);
        }

        // Only the last cell gets 14 dp of right padding, converted to pixels. Every other cell
        // resets to zero, because a recycled holder may carry that padding.
        if (position == itemCount - 1) {
            bannerHolder.rootLayout.setPadding(0, 0, DeviceUtil.dipToPixel(14, this.context), 0);
        } else {
            bannerHolder.rootLayout.setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pich_item, parent, false);
        PichViewHolder pichViewHolder = new PichViewHolder(view);
        return pichViewHolder;
    }

    class PichViewHolder extends AdapterViewHolder {
        TextView numberText;
        private View vipIcon;
        private View rootView;
        private RelativeLayout rootLayout;

        public PichViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.vipIcon = itemView.findViewById(R.id.iv_vip);
            this.numberText = itemView.findViewById(R.id.tv_number);
            this.rootLayout = itemView.findViewById(R.id.rl_root);
        }
    }

    /**
     * Only stores the new count. The caller must notify the adapter for the list to redraw with
     * the new length.
     */
    public void setItemCount(int count) {
        this.itemCount = count;
        AppLogger.log("22打印集数" + this.itemCount);
    }
}
