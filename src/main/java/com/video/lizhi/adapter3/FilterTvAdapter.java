/*
 * Shows filtered titles as cards in two columns, each with a cover image, a title and a score.
 * Each bind sizes the card from the screen width with a 109:152 width-to-height ratio. Even
 * positions get the wider margin on the left and odd positions get it on the right, so the two
 * columns mirror each other. getItemViewType reports 120 for items whose show type is 120 and 0
 * for the rest, but every view type inflates the same layout.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.FilterTVBean;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选tvAdapter
 */
public class FilterTvAdapter extends BaseRecyclerAdapter<FilterTvAdapter.FilterTvViewHolder, FilterTVBean> {
    private Context context;
    private final int screenWidth;
    private ArrayList<Integer> displayedIds = new ArrayList<>();
    boolean showAd;

    public FilterTvAdapter(Context context, ArrayList<FilterTVBean> list) {
        super(list);
        this.context = context;
        this.showAd = showAd;
        screenWidth = AppUtils.getScreenWidth();
    }


    @Override
    public void onBindViewHolder(FilterTvViewHolder holder, int position, FilterTVBean item) {
        if (item == null) {
            return;
        }
        // Each row's container is half the screen width, for example 540 px on a 1080 px wide
        // screen.
        holder.relativeLayout.getLayoutParams().width = screenWidth / 2;
        BitmapLoader.ins().loadImage(context, item.getVer_pic(), R.drawable.def_fanqie_v, holder.coverView);

        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getScore());

        // two columns: each card takes half of the width left after the 40dp spacing
        holder.cardView.getLayoutParams().width = (AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 40f)) / 2;
        // The height is the same 40dp-reduced width times 152/109, then halved, with integer
        // division applied left to right. On a 1080 px screen at density 3 this gives 960*152 =
        // 145920, then /109 = 1338, then /2 = 669 px, for a card 480 px wide.
        holder.cardView.getLayoutParams().height = (AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 40f)) * 152 / 109 / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.cardView.getLayoutParams();
        // Even positions form the left column, with 13dp outside and 3dp inside; odd positions
        // form the right column with the same margins mirrored.
        if (position % 2 == 0) {
            layoutParams.setMargins(DensityUtil.dip2px(context, 13f), 0, DensityUtil.dip2px(context, 3f), 0);
        } else if (position % 2 == 1) {
            layoutParams.setMargins(DensityUtil.dip2px(context, 3f), 0, DensityUtil.dip2px(context, 13f), 0);
        }
        // Assigning the params back makes the view request a new layout with the new size and
        // margins.
        holder.cardView.setLayoutParams(layoutParams);



    }

    @Override
    public int getItemViewType(int position) {
        List<FilterTVBean> adapterList = getDataList();
        if (adapterList.get(position).getShowType() == 120) {
            return 120;
        } else {
            return 0;
        }
    }

    @Override
    public FilterTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterTvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout_all, null));
    }

    /**
     * 筛选tv
     */
    public static class FilterTvViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final ImageView coverView;
        private final TextView titleView;
        private final TextView descView;
        private final CardView cardView;
        private final RelativeLayout relativeLayout;
        private ViewGroup adContainer;

        public FilterTvViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rel);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_des);
            cardView = itemView.findViewById(R.id.cv_cover_root);
            adContainer = itemView.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        }
    }
}
