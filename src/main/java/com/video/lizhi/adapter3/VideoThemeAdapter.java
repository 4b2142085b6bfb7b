/*
 * Backs a RecyclerView of VideoThmeStyleModel items whose showType is used as the view type. Type
 * 101 binds a video card with click listeners. Type 121 draws an ad card sized to a third of the
 * screen and reports exposure on attach. Type 120 fills a container with an ad view, reusing one
 * kept in viewCache under the same position. onCreateViewHolder wraps every view in
 * ThemeStyleHolder2, which the cast in onBindViewHolder relies on. ThemeAttachListener and
 * ThemeItemClickListener read items and listener directly.
 */
package com.video.lizhi.adapter3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.ThemeStyleHolder2;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.ad.ADVideoDetailRecommendUtils;

import java.util.HashMap;
import java.util.List;

public class VideoThemeAdapter extends RecyclerView.Adapter{

    private static final String TAG = "VideoThmeStyleAdapter";

    public static final int VIEW_TYPE_VIDEO = 101;
    public static final int VIEW_TYPE_AD_TV = 120;
    public static final int VIEW_TYPE_AD = 121;
    /**
     * The list is stored as given, and getItemCount reads its size on every call, so it must not
     * be null.
     */
    List<VideoThmeStyleModel> items = null;
    private Context context = null;
    /**
     * Ad views are keyed by adapter position. A position that already has an entry is shown from
     * here with no new ad load until clearCache empties the map.
     */
    private HashMap<Integer, View> viewCache=new HashMap<>();
    /**
     * This is null when the three-argument constructor is used, and ThemeItemClickListener checks
     * for that before calling it.
     */
    TVParticularsActivity.PichCallBack listener;


    public VideoThemeAdapter(Context context, List<VideoThmeStyleModel> models, int fromPage) {
        this.items = models;
        this.context = context;
    }

    public VideoThemeAdapter(Context context, List<VideoThmeStyleModel> models, int fromPage, TVParticularsActivity.PichCallBack listener)
    {
        this.items = models;
        this.context = context;
        this.listener=listener;
        viewCache.clear();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public int getItemViewType(int position) {
        // The model's showType drives both inflation and binding. A type not handled below still
        // gets slide_layout but is left unbound.
        return items.get(position).getShowType();
    }

    /**
     * This method needs an Activity context, because the early check casts context to Activity
     * before any binding happens.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items of type 100000 are not bound
        if (context == null || ((Activity)context).isFinishing() || getItemViewType(position) == 100000) {
            return;
        }
        // The cast holds because onCreateViewHolder creates nothing but ThemeStyleHolder2.
        ThemeStyleHolder2 holder2 = (ThemeStyleHolder2) holder;
        AppLogger.d("打印指标"+position+"-----"+getItemViewType(position));

        if(getItemViewType(position) == VIEW_TYPE_AD_TV){
            ViewGroup adContainer = holder2.adContainer;
            // A cache hit reuses the stored view. A miss starts a fresh ad load into the
            // container.
            if (viewCache.containsKey(position)){
                AppLogger.d("免加载----");
                // Any exception here is swallowed, which can leave the container empty after
                // removeAllViews.
                try{
                    // The cached view is detached from any previous parent before it is added here.
                    adContainer.removeAllViews();
                    View cachedView = viewCache.get(position);
                    if (cachedView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cachedView.getParent()).removeView(cachedView);
                    }
                    adContainer.addView(cachedView);
                }catch (Exception e){

                }
            }else {
                // The loader is picked from the recommend entry of the loaded ad info: adtype "1"
                // uses loadRecommendGDTAd and "2" uses loadRecommendCSJAd. A null entry or any
                // other value leaves the container untouched.
                TvADEntry.RecommendBean recommend_bean = TvADEntry.loadADInfo().getRecommend();
                if (recommend_bean != null && TextUtils.equals("1", recommend_bean.getAdtype())) {
                    // Position and viewCache are passed on; they are the same key and map that the
                    // cache check above reads.
                    ADVideoDetailRecommendUtils.ins().loadRecommendGDTAd(context, adContainer, recommend_bean.getIsvideo(), position, viewCache);
                } else if (recommend_bean != null && TextUtils.equals("2", recommend_bean.getAdtype())) {
                    ADVideoDetailRecommendUtils.ins().loadRecommendCSJAd(context, adContainer, recommend_bean.getIsvideo(), position, viewCache);
                }
            }

        }else if (getItemViewType(position) == VIEW_TYPE_VIDEO){
            // Video cards get separate click listeners for the whole row and for the cover.
            holder2.bind(context, getItemViewType(position), items.get(position), position);
            holder2.itemView.setOnClickListener(new PositionClickListener2(this, position));
            holder2.coverImage.setOnClickListener(new ThemeItemClickListener(this, position));
            // The content width is a third of the screen, so a 1080 px screen gives 360 px. The
            // cast requires a RelativeLayout parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder2.contentLayout.getLayoutParams();
            layoutParams.width = AppUtils.getScreenWidth()/3;
            holder2.contentLayout.setLayoutParams(layoutParams);
        }  else if (getItemViewType(position) == VIEW_TYPE_AD) {
            // Ad cards reuse the score label to show a white ad tag, and hide the content text.
            holder2.scoreText.setText("广告");
            holder2.scoreText.setTextColor(Color.parseColor("#ffffff"));
            holder2.contentText.setVisibility(View.GONE);
            BitmapLoader.ins().loadImage(context, items.get(position).getVer_pic(), holder2.coverImage);
            holder2.titleText.setText(items.get(position).getTitle());
            holder2.coverImage.setOnClickListener(new DetilUtils.MyClickLister(context,items.get(position).getTag(),
                    items.get(position).getId()));

            // The cover root width is a third of the screen minus 2 dp, and its height is that
            // width times 305/240. With a 1080 px screen and 2 dp = 6 px, this gives width 354 and
            // height 107970/240 = 449 after integer division.
            holder2.itemView.findViewById(R.id.cv_cover_root).getLayoutParams().width = AppUtils.getScreenWidth()/3 - DeviceUtil.dipToPixel(2f,context);
            holder2.itemView.findViewById(R.id.cv_cover_root).getLayoutParams().height = (AppUtils.getScreenWidth()/3 - DeviceUtil.dipToPixel(2f,context))*305/240;
            holder2.coverImage.addOnAttachStateChangeListener(new ThemeAttachListener(this,holder2,position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only type 120 gets the ad_item_tv container; 101, 121 and every other type share
        // slide_layout.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if(viewType == VIEW_TYPE_VIDEO){
            view = LayoutInflater.from(context).inflate(R.layout.slide_layout, viewGroup, false);
        }else if (viewType == VIEW_TYPE_AD_TV){
            view= LayoutInflater.from(context).inflate(R.layout.ad_item_tv, viewGroup, false);
        }else if (viewType == VIEW_TYPE_AD){
            view = LayoutInflater.from(context).inflate(R.layout.slide_layout, viewGroup, false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.slide_layout, viewGroup, false);
        }

        holder = new ThemeStyleHolder2(view, viewType);
        return holder;
    }

    /**
     * Drops every cached ad view, so the next bind of a type-120 position loads a new ad.
     */
    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
