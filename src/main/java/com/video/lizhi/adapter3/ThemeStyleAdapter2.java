/*
 * Binds video theme models in one of five row styles, fixed per adapter instance. Every position
 * reports the same view type, and onCreateViewHolder picks the layout from it. Binding fills the
 * holder and sends cover clicks to ThemeItemClickListener2. It then sets the content layout's
 * margins, and in some styles its size, from the screen width. The subscription style also hides
 * items with no start time. For the others, it shows a subscribed state checked against the
 * "MAKE_LIVE" preference list and sends subscribe taps to ThemeStyleClickListener. replaceData
 * swaps the list contents in place and redraws every row.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.util.DensityUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.ThemeStyleHolder2;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeStyleAdapter2 extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    public static final int TYPE_SLIDE = 101;
    public static final int TYPE_SUBSCRIPTION = 1012;
    public static final int TYPE_JOINT = 102;
    public static final int TYPE_FOUR_FIGURE = 103;
    public static final int TYPE_SLIDE_LONG = 104;
    String label;
    String title;
    List<VideoThmeStyleModel> items = null;
    Context context = null;
    ArrayList<String> subscribedIds;
    /**
     * type should be one of the five TYPE_ constants, since onCreateViewHolder has a layout only
     * for those.
     */
    public ThemeStyleAdapter2(Context context, List<VideoThmeStyleModel> items, int type,String label,String title) {
        this.items = items;
        this.context = context;
        this.viewType = type;
        this.label = label;
        this.title = title;

        // Read once here. Subscription state shown in bind is checked against this list.
        subscribedIds = GsonUtils.jsonToList(PreferenceHelper.ins().getStringShareData("MAKE_LIVE",""), String.class);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The same value for every position, -1 until the constructor sets it.
     */
    int viewType = -1;

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ThemeStyleHolder2 viewHolder = (ThemeStyleHolder2) holder;
        // Items under this title are flagged with interposition type 1 before binding, and the
        // flag stays on the model.
        if (TextUtils.equals("猜你喜欢",title)){
            items.get(position).setInterpositionType(1);
        }
          viewHolder.bind(context, viewType, items.get(position), position);
        viewHolder.coverImage.setOnClickListener(new ThemeItemClickListener2(this,position));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
        if (getItemViewType(position)==TYPE_JOINT){
            // The last item gets only a left gap, the first only a right gap, and middle items
            // both, leaving 2dp between neighbours.
            if (position == items.size() - 1) {
                params.setMargins(DensityUtil.dp2px(context, 1), 0, 0, 0);
            } else if (position == 0){
                params.setMargins(0, 0, DensityUtil.dp2px(context, 1), 0);
            }else {
                params.setMargins(DensityUtil.dp2px(context, 1), 0, DensityUtil.dp2px(context, 1), 0);
            }
            // Example: on a 1080-pixel screen where 4dp is 12 pixels, the width is 1068*9/30 =
            // 320. The height starts from the same 320 and is scaled by 174/123 to 452.
            params.width = (AppUtils.getScreenWidth()-DensityUtil.dp2px(context,4)) * 9/30;
                int mHeight = AppUtils.getScreenWidth()-DensityUtil.dp2px(context,4);
                params.height = mHeight * 9/30;
                params.height = params.height * 174/123;


        }else if (getItemViewType(position)==TYPE_SLIDE_LONG){
            if (position == 0) {
                params.setMargins(DensityUtil.dp2px(context,2), 0,DensityUtil.dp2px(context, 2), 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(context, 2), 0);
            }

        }else if (getItemViewType(position)==TYPE_SLIDE){
            if (position == 0) {
                params.setMargins(DensityUtil.dp2px(context,2), 0, DensityUtil.dp2px(context, 2), 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(context, 2), 0);
            }
                params.width = (AppUtils.getScreenWidth()-DensityUtil.dp2px(context,4)) * 9/30;


        }else if (getItemViewType(position)==TYPE_FOUR_FIGURE){
            // Odd positions are the right column and even positions the left, each with a 1dp gap
            // on the inner edge.
            if (position % 2 == 1) {
                params.setMargins(DensityUtil.dp2px(context, 1), 0, 0, 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(context, 1), 0);
            }

        }else if (getItemViewType(position)==TYPE_SUBSCRIPTION){

            if (position == items.size() - 1) {
                params.setMargins(DensityUtil.dp2px(context, 1), 0, 0, 0);
            } else if (position == 0){
                params.setMargins(0, 0, DensityUtil.dp2px(context, 1), 0);
            }else {
                params.setMargins(DensityUtil.dp2px(context, 1), 0, DensityUtil.dp2px(context, 1), 0);
            }
            params.width = (AppUtils.getScreenWidth()-DensityUtil.dp2px(context,4)) * 9/30;

            if (TextUtils.isEmpty(items.get(position).getStart_time())){//没有开始时间时隐藏该项
                // INVISIBLE keeps the item's space in the row. The return skips the subscribe
                // binding and the setLayoutParams call below.
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }else {
                // Set back to visible because the holder may have been hidden while bound to
                // another item.
                holder.itemView.setVisibility(View.VISIBLE);
            }
            // An item counts as subscribed when its cont_id is in the list loaded at construction.
            // A null list means nothing is subscribed.
            if (subscribedIds!=null &&subscribedIds.contains(items.get(position).getCont_id())){
                viewHolder.subscribeIcon.setImageResource(R.drawable.dingyue_succeed_ico);
                viewHolder.subscribeText.setText("已订阅");
            }else {
                viewHolder.subscribeIcon.setImageResource(R.drawable.dingyue_ico);
                viewHolder.subscribeText.setText("订阅");
            }

            viewHolder.subscribeLayout.setOnClickListener(new ThemeStyleClickListener(this,position));
        }
        viewHolder.contentLayout.setLayoutParams(params);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Switches on the field rather than the parameter. Both hold the same value, because
        // getItemViewType returns the field.
        switch (this.viewType) {
            case TYPE_SLIDE:
                view = LayoutInflater.from(context).inflate(R.layout.slide_layout, parent, false);
                break;
            case TYPE_SUBSCRIPTION:
                view = LayoutInflater.from(context).inflate(R.layout.slide_subscription_ayout, parent, false);
                break;
            case TYPE_JOINT:
                view = LayoutInflater.from(context).inflate(R.layout.joint_entry_layout, parent, false);
                break;
            case TYPE_FOUR_FIGURE:
                view = LayoutInflater.from(context).inflate(R.layout.four_figure_layout, parent, false);
                break;
            case TYPE_SLIDE_LONG:
                view = LayoutInflater.from(context).inflate(R.layout.slide_long_layout, parent, false);
                break;
        }
        return new ThemeStyleHolder2(view, viewType);
    }

    /**
     * 替换全部数据并刷新
     */
    public void replaceData(List<VideoThmeStyleModel> list) {
        // Clears and refills the existing list object, so the constructor's list must be mutable
        // and non-null. Passing that same list back in would leave it empty.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
