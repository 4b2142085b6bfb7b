/*
 * Lists the channels of one TV group, with each row showing the channel icon, the name, the
 * current program's title and hours, and a collect icon. The row whose vid matches childId gets
 * the highlight color and is scrolled into view; the other rows use white or black text depending
 * on dark mode. Taps on the collect icon go to CollectClickListener, whose callbacks read this
 * adapter's context, logTag, listener and tag fields. setListener must be called with a callback
 * and a tag for collect changes to be reported, and setChildId moves the highlight by rebinding
 * every row.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvBean;
import com.video.lizhi.home.feed.TvLiveFragment2;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

/**
 * 电视台子adapter
 */
public class SubMenuAdapter extends BaseRecyclerAdapter<SubMenuAdapter.SubMenuViewHolder, TvBean.SubMenuListBean> {
    private LinearLayoutManager layoutManager;

    /**
     * Tag passed to every tvLiveCollect request made from this adapter's rows.
     */
    String logTag = "TvStatRightItemAdapter";
    private final int screenWidth;
    private String childId;
    Context context;
    TvLiveFragment2.TvLiveCallback listener;
    /**
     * Compared with an item's vid after a collect or uncollect request succeeds; only a match
     * notifies the listener.
     */
    String tag;

    public SubMenuAdapter(Context context, ArrayList<TvBean.SubMenuListBean> list, String childId, LinearLayoutManager layoutManager) {
        super(list);
        this.context = context;
        this.childId = childId;
        this.layoutManager = layoutManager;
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(SubMenuViewHolder holder, int position, TvBean.SubMenuListBean item) {
        if (item == null) {
            return;
        }

        AppLogger.debug("childId", childId);

        // An empty childId highlights nothing, because TextUtils.isEmpty guards the match.
        if (!TextUtils.isEmpty(childId) && TextUtils.equals(item.getVid(), childId)) {
            holder.nameView.setTextColor(Color.parseColor("#557BE7"));
            // The scroll runs on every bind of the matching row, so rebinding it, for example
            // through setChildId, brings it back into view.
            layoutManager.scrollToPosition(position);
        } else {
            if (AppUtils.isDarkMode(context)) {
                holder.nameView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#000000"));
            }
        }
        // An is_collect value of 0 means not collected and picks the outline icon for the current
        // theme; any other value shows the selected icon.
        if (item.getIs_collect() == 0) {
            if (AppUtils.isDarkMode(context)) {
                holder.collectView.setBackgroundResource(R.drawable.collect_ic_w);
            } else {
                holder.collectView.setBackgroundResource(R.drawable.collect_ic);
            }

        } else {
            holder.collectView.setBackgroundResource(R.drawable.collect_ic_select);
        }

        holder.nameView.setText(item.getTitle());
        holder.nowTitleView.setText(item.getNow() != null ? item.getNow().getTitle() : "");
        // The time reads as the start, a dash and the end; both the title and the time are blank
        // when getNow() is null.
        holder.timeView.setText(item.getNow() != null ? item.getNow().getStart_hours() + "-" + item.getNow().getEnd_hours() : "");


        BitmapLoader.ins().loadImage(context, item.getHar_pic(), holder.iconView);
        // A new listener is set on each bind, so a tap always acts on the item currently bound to
        // this holder.
        holder.collectView.setOnClickListener(new CollectClickListener(this, holder, item));
    }

    @Override
    public SubMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tv_stat_right_item, null));
    }


    public static class SubMenuViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private View itemView;

        private final ImageView iconView;
        private final TextView timeView;
        private final TextView nowTitleView;
        private final TextView nameView;
        private final RelativeLayout relativeLayout;

        final ImageView collectView;

        public SubMenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            timeView = itemView.findViewById(R.id.time);
            iconView = itemView.findViewById(R.id.icon);
            nowTitleView = ((TextView) itemView.findViewById(R.id.now_title));
            nameView = ((TextView) itemView.findViewById(R.id.name));
            collectView = itemView.findViewById(R.id.collect);
            relativeLayout = itemView.findViewById(R.id.rel);
        }
    }

    public void setChildId(String childId) {
        this.childId = childId;
        AppLogger.print("childId", childId);
        notifyDataSetChanged();
    }

    public void setListener(TvLiveFragment2.TvLiveCallback listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }
}
