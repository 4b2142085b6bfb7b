/*
 * Binds a three-column grid of TV filter results in which some items are ad slots. getItemViewType
 * reads each item's showType: 120 selects the ad layout and every other value the cover layout.
 * For ad items, onBindViewHolder either reuses a view from a per-position cache or calls an
 * ADAllVideoUtils loader chosen by adPlatform, passing the cache map along. For cover items, it
 * sizes and margins the cover card for its column and fills the title and episode or score text.
 * The cache is keyed by adapter position and keeps its entries across rebinds until clearViewCache
 * empties it.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.FilterTVBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.ad.ADAllVideoUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TvFilterAdapter extends BaseRecyclerAdapter<TvFilterAdapter.ViewHolder, FilterTVBean> {
    private Context context;

    /**
     * Each bind of an ad item appends its position, so a position bound twice appears twice.
     */
    private ArrayList<Integer> visiblePositions = new ArrayList<>();

    /**
     * "1" selects the GDT loader and "2" the CSJ loader; any other value binds ad items without
     * loading anything.
     */
    private String adPlatform;
    private String adCode;
    private final int screenWidth;

    // Cache for ad views
    private HashMap<Integer, View> adViews = new HashMap<>();

    /**
     * The list becomes the base adapter's data, which getItemViewType and bind read by position.
     */
    public TvFilterAdapter(Context context, ArrayList<FilterTVBean> carAuthorBeans, String adPlatform, String adCode) {
        super(carAuthorBeans);
        this.context = context;
        this.adPlatform = adPlatform;
        this.adCode = adCode;
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, FilterTVBean bean) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever it
        // showed before.
        if(bean == null)
            return;

        if(getItemViewType(position) == 120){
            visiblePositions.add(position);

            // Check if this position already has a cached ad view
            if(TextUtils.equals("1", adPlatform)) { // GDT Ad
                // When the map already has an entry for this position, the stored view is reused
                // instead of loading again.
                if(!adViews.containsKey(position)) {
                    // Load new ad
                    ADAllVideoUtils.ins().loadAllVideoGDTAd(context, adCode, holder.adContainer, position, adViews);
                } else {
                    // Reuse cached ad view
                    try {
                        // A view can have only one parent, so the cached view is first detached
                        // from any other holder's container before it is added here.
                        holder.adContainer.removeAllViews(); // Clear container first
                        View cachedAd = adViews.get(position);
                        if (cachedAd.getParent() instanceof ViewGroup) {
                            ((ViewGroup) cachedAd.getParent()).removeView(cachedAd);
                        }
                        // Any exception is swallowed, e.g. a null entry under a present key; the
                        // container then stays empty because it was already cleared.
                        holder.adContainer.addView(cachedAd);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            } else if(TextUtils.equals("2", adPlatform)) { // CSJ Ad
                // The CSJ loader takes the container before the ad code, the reverse of the GDT
                // call's order.
                if(!adViews.containsKey(position)) {
                    // Load new ad
                    ADAllVideoUtils.ins().loadAllVideoCSJAd(context, holder.adContainer, adCode, position, adViews);
                } else {
                    // Reuse cached ad view
                    try {
                        holder.adContainer.removeAllViews(); // Clear container first
                        View cachedAd = adViews.get(position);
                        if (cachedAd.getParent() instanceof ViewGroup) {
                            ((ViewGroup) cachedAd.getParent()).removeView(cachedAd);
                        }
                        holder.adContainer.addView(cachedAd);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
        }else{
            BitmapLoader.ins().loadImage(context, bean.getVer_pic(), R.drawable.def_fanqie_v, holder.coverImage);
            holder.titleText.setText(bean.getTitle());
            // Width is a third of the screen minus 4dp, with integer division. For example, 1080px
            // with 4dp = 12px gives (1080-12)/3 = 356.
            holder.coverCard.getLayoutParams().width = (AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 4)) / 3;
            // Height keeps a 152:108 ratio and multiplies before dividing to limit truncation.
            // Example: 1068*152 = 162336, /108 = 1503, /3 = 501.
            holder.coverCard.getLayoutParams().height = (AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 4)) * 152 / 108 / 3;
            // The cast requires coverCard's parent to be a RelativeLayout; width and height were
            // changed in place on this same params object.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.coverCard.getLayoutParams();
            // Column comes from the raw position, which counts ad items too. Outer columns get a
            // 1dp inner margin and the middle one 1dp on each side, so the two gaps use the 4dp
            // subtracted above.
            int col = position % 3;
            if (col == 0) {
                layoutParams.setMargins(DensityUtil.dip2px(context, 0), 0, DensityUtil.dip2px(context, 1), 0);
            } else if (col == 1) {
                layoutParams.setMargins(DensityUtil.dip2px(context, 1), 0, DensityUtil.dip2px(context, 1), 0);
            } else if (col == 2) {
                layoutParams.setMargins(DensityUtil.dip2px(context, 1), 0, DensityUtil.dip2px(context, 0), 0);
            }
            // Re-setting the params makes the view lay out again with the in-place edits.
            holder.coverCard.setLayoutParams(layoutParams);
            // News type is compared by calling equals on it, so it must not be null. Types other
            // than 12, 13 and 11 blank descText.
            if(bean.getNews_type().equals("12")){
                holder.descText.setTextColor(Color.parseColor("#ffffff"));
                // TextUtils.equals also treats two nulls as equal. Matching counts show the
                // complete label; otherwise the updated-to label with up_count.
                if(TextUtils.equals(bean.getTotal_count(),bean.getUp_count())){
                    holder.descText.setText("全"+bean.getTotal_count()+"集");
                }else{
                    holder.descText.setText("更新至第"+bean.getUp_count()+"集");
                }
                holder.descText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else if(bean.getNews_type().equals("13")){
                holder.descText.setTextColor(Color.parseColor("#ffffff"));
                // An online time of 0 falls back to the counts, which must both be non-empty.
                // Otherwise the formatted time is shown with a trailing space.
                if(bean.getNewest_online_time() == 0){
                    if(!TextUtils.isEmpty(bean.getTotal_count()) && !TextUtils.isEmpty(bean.getUp_count()) ){
                        if(TextUtils.equals(bean.getTotal_count(),bean.getUp_count())){
                            holder.descText.setText("全"+bean.getTotal_count()+"期");
                        }else{
                            holder.descText.setText("更新至第"+bean.getUp_count()+"期");
                        }
                    }else{
                        holder.descText.setText("");
                    }
                }else{
                    holder.descText.setText(TimeUtil.formatTime(bean.getNewest_online_time())+" ");
                }
                holder.descText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else if(bean.getNews_type().equals("11")){
                // Type 11 shows the score in bold orange. The final branch only clears the text,
                // so colour and typeface stay as last set on a recycled holder.
                holder.descText.setTextColor(Color.parseColor("#FF7136"));
                holder.descText.setText(bean.getScore());
                holder.descText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                holder.descText.setText("");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only showType 120 is distinguished; every other value maps to 0.
        if(getDataList().get(position).getShowType() == 120){
            return 120;
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout_ attributes. Any view type
        // other than 120 falls through to the cover layout, the same as 0.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout_all, null);
            return new ViewHolder(view);
        }else if(viewType == 120){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, null);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout_all, null);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final RelativeLayout rootLayout;
        private final ImageView coverImage;
        private final TextView titleText;
        private final TextView descText;

        private final CardView coverCard;

        /**
         * Both layouts go through this one constructor; ids missing from the inflated layout give
         * null, and bind touches only the views of its own view type.
         */
        private ViewGroup adContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rel);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_des);
            coverCard = itemView.findViewById(R.id.cv_cover_root);
            adContainer = itemView.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        }
    }

    // Method to clear ad view cache
    public void clearViewCache() {
        // Only the map is emptied; views already added stay in their containers, and the next bind
        // of each ad position loads again.
        adViews.clear();
    }
}
