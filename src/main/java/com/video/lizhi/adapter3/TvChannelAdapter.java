/*
 * Lays out one row per TV group, each row holding a nested vertical list. Binding sets the row
 * container to the screen width minus 82dp and gives the nested list a new vertical
 * LinearLayoutManager. Apart from the null check, the bound item is not read.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvBean;

import java.util.ArrayList;

/**
 * 电视台adapter
 */
public class TvChannelAdapter extends BaseRecyclerAdapter<TvChannelAdapter.TvChannelViewHolder, TvBean> {
    private Context context;
    private int selectedPosition;
    private final int screenWidth;

    public TvChannelAdapter(Context context, ArrayList<TvBean> list) {
        super(list);
        this.context = context;
        // The screen width is read once here, so rows keep the width measured when the adapter was
        // built.
        screenWidth = AppUtils.getScreenWidth();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(TvChannelViewHolder holder, int position, TvBean item) {
        if (item == null) {
            return;
        }

        ViewGroup.LayoutParams lp = holder.containerView.getLayoutParams();
        // The width is changed on the existing params object. For example, on a 1080 px screen at
        // density 3, 82dp is 246 px and the container gets 834 px.
        lp.width = screenWidth - DensityUtil.dip2px(context, 82f);

        // A LayoutManager can serve only one RecyclerView, so each holder's nested list gets its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public TvChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tv_stat_right, null));
    }

    public static class TvChannelViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final TextView titleView;
        private final LinearLayout containerView;
        private final WrapRecyclerView recyclerView;

        public TvChannelViewHolder(View itemView) {
            super(itemView);
            titleView = ((TextView) itemView.findViewById(R.id.title));
            containerView = itemView.findViewById(R.id.ll);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }


}
