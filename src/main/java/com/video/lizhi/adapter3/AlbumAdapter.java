/*
 * Binds a list of video theme models into a grid of cards in two or three columns. Every holder is
 * bound as type 101 and shows its score only for items of type 1. Cover clicks go to
 * AlbumClickListener with the item's position. Card width and side margins come from the screen
 * width and the item's column. The two-column layout also sizes the cover at 16:9 and prefers the
 * horizontal picture. Optional color strings tint the title and content texts.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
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
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
    private String secondaryColor;
    private String primaryColor;
    private static final String TAG = "VideoThmeStyleAdapter";
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    List<VideoThmeStyleModel> items = null;
    Context context = null;
    String title;
    /**
     * Loaded once in the constructor from the JSON list stored under the "MAKE_LIVE" preference
     * key.
     */
    private ArrayList<String> subscribedIds;
    String subtitle;
    HashMap extras;
    /**
     * Only 2 and 3 change the card layout in onBindViewHolder. With any other value, the inflated
     * layout params stay as they are, though the colors still apply.
     */
    private int columns = 3;

    public AlbumAdapter(Context context, List<VideoThmeStyleModel> items, String title, String subtitle,String secondaryColor,String primaryColor,int columns,HashMap extras) {
        this.items = items;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.extras = extras;
        this.secondaryColor = secondaryColor;
        this.primaryColor = primaryColor;
        this.columns = columns;
        subscribedIds = GsonUtils.jsonToList(PreferenceHelper.ins().getStringShareData("MAKE_LIVE",""), String.class);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is its own view type, so a recycled holder is only reused for the same
        // position. onCreateViewHolder passes this value on to ThemeStyleHolder2.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ThemeStyleHolder2 viewHolder = (ThemeStyleHolder2) holder;
        // Both branches set visibility explicitly, because a recycled holder may still carry the
        // state from an earlier bind.
        if (items.get(position).getType()==1){
            viewHolder.scoreText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.scoreText.setVisibility(View.GONE);
        }
        // 101 is the same value as ThemeStyleAdapter2.TYPE_SLIDE.
        viewHolder.bind(context, 101, items.get(position), position);

            viewHolder.coverImage.setOnClickListener(new AlbumClickListener(this,position));

            if (columns==3){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
                // Example: on a 1080-pixel-wide screen each cell is 360 wide. Position 4 gives mod
                // 1, the middle column, which gets only a 7dp right margin.
                params.width = AppUtils.getScreenWidth()/3;
                int mod = position%3;
                if (mod == 0) {
                    params.setMargins(DensityUtil.dp2px(context, 12), 0,DensityUtil.dp2px(context, 7), 0);
                } else if (mod == 1){
                    params.setMargins(0, 0, DensityUtil.dp2px(context, 7), 0);
                }else if (mod == 2) {
                    params.setMargins(0, 0,DensityUtil.dp2px(context, 12), 0);
                }
                viewHolder.contentLayout.setLayoutParams(params);
            }else if (columns == 2){
                // The cover is 16:9 at half the screen width. Example: a 1080-pixel screen gives a
                // width of 540 and a height of 540*9/16 = 303 after integer division.
                viewHolder.coverRoot.getLayoutParams().height = (AppUtils.getScreenWidth()/2)* 9  /16;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
                params.width = AppUtils.getScreenWidth()/2;
                viewHolder.coverRoot.getLayoutParams().width = AppUtils.getScreenWidth()/2;
                int mod = position%2;
                if (mod == 0) {
                    params.setMargins(DensityUtil.dp2px(context, 12), 0,DensityUtil.dp2px(context, 7), 0);
                } else if (mod == 1){
                    params.setMargins(0, 0, DensityUtil.dp2px(context, 12), 0);
                }
                viewHolder.contentLayout.setLayoutParams(params);
                // Falls back to the vertical picture when the horizontal one is empty.
                if (TextUtils.isEmpty(items.get(position).getHar_pic())){
                    BitmapLoader.ins().loadImage(context,items.get(position).getVer_pic(), viewHolder.coverImage);
                }else {
                    BitmapLoader.ins().loadImage(context,items.get(position).getHar_pic(), viewHolder.coverImage);
                }
            }

             // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
             // any non-empty value must be a valid color such as "#RRGGBB".
             if (!TextUtils.isEmpty(primaryColor)){
                 viewHolder.titleText.setTextColor(Color.parseColor(primaryColor));
             }
            if (!TextUtils.isEmpty(secondaryColor)){
                viewHolder.contentText.setTextColor(Color.parseColor(secondaryColor));
            }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.slide_bum_layout, parent, false);
        return new ThemeStyleHolder2(view, viewType);
    }

}
