/*
 * Binds VideoModel entries to followed-show rows. Each row shows a type label built from the news
 * type code and category list, the title, episode text coloured by the push flag, a cover image
 * and the follow button state. Row clicks go to a VideoItemClickListener and follow-button clicks
 * to a ChaseClickListener. Both listeners get this adapter; VideoItemClickListener reads its
 * package-private context and weekText fields when clicked.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoListAdapter.VideoListViewHolder, VideoModel> {

    private String logTag = "YanZhiListAdapter";
    Context context;
    private final int itemWidth;

    public void setWeekText(String str) {
        this.weekText = str;
    }

    /**
     * Replaced by the constructor's week argument; VideoItemClickListener reads it when clicked.
     */
    String weekText = "一";

    public VideoListAdapter(Context context, ArrayList<VideoModel> videos, String week) {
        super(videos);
        this.context = context;
        itemWidth = AppUtils.getScreenWidth();
        this.weekText = week;
    }


    @Override
    public void onBindViewHolder(VideoListViewHolder viewHolder, int i, VideoModel entry) {
        if (entry == null) {
            return;
        }
        String typeText = "";
        // Codes "11" to "15" each map to a label; any other code leaves typeText empty.
        switch (entry.getNewNews_type()){
            case "11":
                typeText = "电影";
                break;
            case "12":
                typeText = "电视剧";
                break;
            case "13":
                typeText = "综艺";
                break;
            case "14":
                typeText = "少儿";
                break;
            case "15":
                typeText = "动漫";
                break;
        }

        if (TextUtils.isEmpty(entry.getCat())) {
            viewHolder.typeView.setText(typeText);
        } else {
            // Commas in the category list become middle dots after the type label. Code "11" with
            // cat "x,y" gives the "11" label followed by "·x·y"; with an unknown code the text
            // starts with "·".
            String key = entry.getCat().replace(',', '·');
            viewHolder.typeView.setText(typeText + "·" + key);
        }
        viewHolder.typeView.setVisibility(View.VISIBLE);

        viewHolder.titleView.setText(entry.getTitle());
        viewHolder.episodeView.setText(entry.getPlaylink_txt());
        // Only a push flag of exactly "1" uses the blue colour; any other value, null included,
        // uses grey.
        if(!TextUtils.equals("1", entry.getTraceup_push())) {
            viewHolder.episodeView.setTextColor(Color.parseColor("#666666"));
        } else{
            viewHolder.episodeView.setTextColor(Color.parseColor("#1668AA"));
        }

        BitmapLoader.ins().loadImage(context, entry.getVer_pic(), viewHolder.coverView);

        // New listeners are made on every bind so that a recycled row acts on the entry it now
        // shows.
        viewHolder.followButton.setOnClickListener(new ChaseClickListener(this,entry, viewHolder));
        viewHolder.itemView.setOnClickListener(new VideoItemClickListener(this,entry));

        // Only "0" shows the not-followed drawable with no text; any other value, null included,
        // shows the followed state.
        if (TextUtils.equals("0", entry.getIs_traceup())) {
            viewHolder.followButton.setBackgroundResource(R.drawable.zhuigeng);
            viewHolder.followButton.setText("");
        } else {
            viewHolder.followButton.setBackgroundResource(R.drawable.zhuigeng_succeed);
            viewHolder.followButton.setText("已追更");
        }
    }

    @Override
    public VideoListAdapter.VideoListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_zhuigeng_item, null));
    }

    public static class VideoListViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private View itemView;
        private ImageView coverView;
        private TextView titleView;
        private TextView episodeView;
        private TextView typeView;
        /**
         * Package-private, unlike the other views in this holder.
         */
        TextView followButton;

        public VideoListViewHolder(View view) {
            super(view);
            itemView =view;
            titleView = view.findViewById(R.id.tv_title);
            typeView = view.findViewById(R.id.tv_type);
            episodeView = view.findViewById(R.id.tv_ji);
            followButton = view.findViewById(R.id.tv_btn);
            coverView = view.findViewById(R.id.iv_cover);
        }
    }
}
