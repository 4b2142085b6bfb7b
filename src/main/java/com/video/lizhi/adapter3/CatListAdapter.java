/*
 * Shows the ranking lists of a TV detail page as a row of labels, one per CatListBean, each built
 * from the list name and its place. Each label's jump area gets a CatListClickListener for its
 * index, and that listener reads the context, channel and signInfo kept here. signInfo is only
 * what setSignInfo last supplied when a label is tapped. The divider on the left is hidden for the
 * first item only.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvDetailSignBean;

import java.util.List;

public class CatListAdapter extends BaseRecyclerAdapter<CatListAdapter.CatViewHolder, TvDetailSignBean.CatListBean> {
    Context context;
    String channel;
    /**
     * Stays null unless setSignInfo is called, and is passed along as-is when a list is opened.
     */
    TvDetailSignBean signInfo;//签名信息

    public CatListAdapter(Context context, List<TvDetailSignBean.CatListBean> items, String channel) {
        super(items);
        this.channel = channel;
        this.context = context;
    }

    public void setSignInfo(TvDetailSignBean signInfo) {
        this.signInfo = signInfo;
    }

    @Override
    public void onBindViewHolder(CatViewHolder holder, final int index, TvDetailSignBean.CatListBean data) {
        // A null entry returns early, leaving the holder's views and listener as they were last
        // bound.
        if (data == null) return;
        if (!TextUtils.isEmpty(data.getList_name())) {
            // Name and place are joined directly, so "Hot" at location 3 shows as "HotNO.3". With
            // an empty name, the text is cleared.
            holder.nameView.setText(data.getList_name() + "NO." + data.getList_location());
        } else {
            holder.nameView.setText("");
        }
        // A new listener is set on each bind so that its index matches this position when the
        // holder is reused.
        holder.jumpLayout.setOnClickListener(new CatListClickListener(this, index));

        // Both visibility states are set explicitly because a recycled holder may carry either
        // one.
        if (index == 0) {
            holder.leftLine.setVisibility(View.GONE);
        } else holder.leftLine.setVisibility(View.VISIBLE);
    }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup group, int type) {
        // Inflating with a null parent means the root params of the item layout are not applied.
        return new CatViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_tvdetail_signlist, null));
    }

    public static class CatViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final TextView nameView;
        private final RelativeLayout jumpLayout;
        private final View leftLine;

        public CatViewHolder(View itemView) {
            super(itemView);
            jumpLayout = itemView.findViewById(R.id.ll_jump);
            nameView = itemView.findViewById(R.id.tv_name);
            leftLine = itemView.findViewById(R.id.view_left);
        }
    }
}
