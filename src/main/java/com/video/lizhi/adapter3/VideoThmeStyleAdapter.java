/*
 * Drives one RecyclerView made from two lists laid end to end. Positions below sectionList.size()
 * are theme sections or ad slots from sectionList, and later positions index styleModels shifted
 * by that size. getItemViewType chooses between a section row (1001), a GDT native ad (1004), a
 * CSJ express ad (1003), a recommend banner (120, chosen by a styleModel's showType) and any other
 * styleModel row (1002). onCreateViewHolder and onBindViewHolder switch on that same value. Three
 * maps keyed by adapter position keep ad views so a rebind can reuse them instead of loading
 * again, and clearViewCache empties the recommend-banner map.
 */
package com.video.lizhi.adapter3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ActivityStackUtil;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.feed.holder.ThemeListHolder;
import com.video.lizhi.future.video.view.MyVideoThmeRecyclerView;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ad.ADHomeRecommendUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 几种模块的样式合一
 */
public class VideoThmeStyleAdapter extends RecyclerView.Adapter {

    private static final String TAG = "VideoThmeStyleAdapter";


    Context context;
    private List<VideoThmeStyleModel> styleModels = null;
    /**
     * Plain sections use this value; styleModels rows that are not banners use TYPE_ITEM + 1, i.e.
     * 1002, which lands in the ThemeListHolder path.
     */
    private final int TYPE_ITEM = 1001;
    /**
     * Compared directly against VideoThmeStyleModel.getShowType(), so the value must match what
     * the model carries.
     */
    private final int TYPE_BANNER = 120;

    public VideoThmeStyleAdapter(Context context, List<VideoThmeStyleModel> models, ArrayList<TVSectionList> sectionList, String pageName) {
        this.context = context;
        styleModels = models;
        this.sectionList = sectionList;
        this.pageName = pageName;
    }


    /**
     * Maps a position to the recommend banner view shown there; a hit at bind time reuses that
     * view, and a miss hands this map to ADHomeRecommendUtils.
     */
    private HashMap<Integer,View> recommendViewCache = new HashMap<>();
    /**
     * Looked up by position when binding a CSJ slot; no entry means the ad gets its listeners and
     * is rendered, and an entry is re-added directly.
     */
    HashMap<Integer,View> expressViewCache = new HashMap<>();
    /**
     * For a position, a view whose children are cleared before the cached express view is
     * re-added.
     */
    HashMap<Integer,View> expressViewHolderCache = new HashMap<>();
    ArrayList<TVSectionList> sectionList;
    String pageName;


    @Override
    public int getItemCount() {
        // Both lists must be non-null; with 4 sections and 3 style models there are 7 rows.
        return styleModels.size() + sectionList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The banner check runs only when position is at or past sectionList.size().
        if(position >= sectionList.size()){
            // With 4 sections, position 5 reads styleModels.get(1).
            if(styleModels.get(position - sectionList.size()).getShowType() == TYPE_BANNER){
                return TYPE_BANNER;
            }
        }

        // For positions past sectionList, sectionList.get throws; the catch swallows it and
        // control falls to the final branch, which returns TYPE_ITEM + 1. A null style simply
        // fails the equals check.
        try {
            // 1004: GDT native ad, 1003: CSJ express ad
            if(TextUtils.equals("ad",sectionList.get(position).getStyle())){
                // Adtype "1" gives 1004 and "2" gives 1003; any other value, including null, also
                // gives 1004.
                if(TextUtils.equals("1",sectionList.get(position).getAdtype())){
                    return 1004;
                }else if(TextUtils.equals("2",sectionList.get(position).getAdtype())){
                    return 1003;
                }else{
                    return 1004;
                }

            }
        }catch (Exception e){}

        if (position < sectionList.size()){
            return TYPE_ITEM;
        }else {
            return TYPE_ITEM+1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed for each branch test, so every branch reads the same lists as
        // onCreateViewHolder did.
        if (getItemViewType(position) == TYPE_ITEM) {
            VideoThemeViewHolder videoHolder = (VideoThemeViewHolder) holder;

            // Visibility is reset on every bind because holders are reused and style "101" flips
            // these two views.
            videoHolder.recyclerView.setVisibility(View.VISIBLE);
            videoHolder.enterAllView.setVisibility(View.GONE);

            // Style must be non-null, since a switch on a null String throws NullPointerException.
            // An unmatched style only gets the visibility reset above.
            switch (sectionList.get(position).getStyle()) {
                case "1":
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL,sectionList.get(position),1, false);
                    // The per-style adapter is reused only while the holder still shows the same
                    // section name. A recycled holder bound to a different section builds a new
                    // adapter from that section's tv list.
                    if (videoHolder.horizontalAdapter == null || !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.horizontalAdapter = new ThemeStyleAdapter2(context, sectionList.get(position).getTv_list(),101, pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.horizontalAdapter);
                    break;
                case "2":
                case "11":
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL,sectionList.get(position),1, false);
                    if (videoHolder.horizontalAdapter2 == null || !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.horizontalAdapter2 = new ThemeStyleAdapter2(context, sectionList.get(position).getTv_list(),101, pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.horizontalAdapter2);

                    break;
                case "3":
                    // Two columns here, matching the column count passed to setSpanSizeLookup2
                    // below.
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.VERTICAL,sectionList.get(position),2, true);
                    if (videoHolder.verticalAdapter == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.verticalAdapter = new VideoThemeSimpleAdapter(context, sectionList.get(position).getTv_list(),  pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.verticalAdapter);

                    // Runs after setAdapter so that the item count comes from the adapter just
                    // attached.
                    setSpanSizeLookup2(videoHolder.recyclerView.getLayoutManeger(), 2, videoHolder.verticalAdapter.getItemCount());
                    // The refresh view rl_fash is shown only when is_jump_more is exactly "1".
                    if(sectionList.get(position).getIs_jump_more().equals("1")){
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    }else {
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }

                    // The footer root opens the section, while rl_fash gets a style-specific
                    // listener: SectionChangeClickListener here, ChangeSourceClickListener for "5"
                    // and ChangeSourceAltClickListener for "6".
                    bindFootView(videoHolder.recyclerView, sectionList.get(position), sectionList.get(position), new SectionChangeClickListener(this, position,videoHolder));
                    break;
                case "4":
                case "10":
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL,sectionList.get(position),1, false);
                    if (videoHolder.horizontalAdapter3 == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.horizontalAdapter3 = new ThemeStyleAdapter2(context, sectionList.get(position).getTv_list(), 104, pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.horizontalAdapter3);
                    break;
                case "5":
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.VERTICAL,sectionList.get(position), 1,true);

                    if (videoHolder.gridAdapter == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.gridAdapter = new ThemeStyleAdapter(context, sectionList.get(position).getTv_list(),  pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.gridAdapter);
                    if(sectionList.get(position).getIs_jump_more().equals("1")){
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    }else {
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }
                    bindFootView(videoHolder.recyclerView, sectionList.get(position), sectionList.get(position), new ChangeSourceClickListener(this, position,videoHolder));
                    break;
                case "6":
                    videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.VERTICAL,sectionList.get(position),3, true);
                    if (videoHolder.spanAdapter == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                        videoHolder.lastSectionName = sectionList.get(position).getName();
                        videoHolder.spanAdapter = new VideoThemeStyleAdapter2(context, sectionList.get(position).getTv_list(), pageName, sectionList.get(position).getName());
                    }
                    videoHolder.recyclerView.setAdapter(videoHolder.spanAdapter);

                    setSpanSizeLookup2(videoHolder.recyclerView.getLayoutManeger(), 3, videoHolder.spanAdapter.getItemCount());
                    if(sectionList.get(position).getIs_jump_more().equals("1")){
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    }else {
                        videoHolder.recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }
                    bindFootView(videoHolder.recyclerView, sectionList.get(position), sectionList.get(position), new ChangeSourceAltClickListener(this, position, videoHolder));
                    break;
                case "7":
                    // Style "7" is only initialised, with a null orientation and the value 7; no
                    // adapter is set in this branch.
                    videoHolder.recyclerView.init(context, pageName, null, sectionList.get(position),7, true);
                    break;

                case "8":
                    // Style "8" binds only when a zhuifan list exists.
                    if(sectionList.get(position)!=null && sectionList.get(position).getZhuifan_list()!=null){
                        videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sectionList.get(position),1, false);
                        // A null title item is passed here, whereas style "9" passes its custom
                        // tab list.
                        videoHolder.recyclerView.setTitleItem(null);
                        videoHolder.recyclerView.setDatePosition(new VideoThemeSelectListener( this,videoHolder, position));
                        if (videoHolder.zhuifanAdapter == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                            videoHolder.lastSectionName = sectionList.get(position).getName();
                            ArrayList<VideoThmeStyleModel> value = new ArrayList<>();
                            ArrayList<VideoThmeStyleModel> defaultSec = new ArrayList<>();
                            defaultSec.add(new VideoThmeStyleModel());
                            // Only the first inner list is shown. If the outer list is empty, a
                            // single blank VideoThmeStyleModel is used, so the adapter always gets
                            // at least one item.
                            value.addAll(sectionList.get(position).getZhuifan_list().size() > 0 ? sectionList.get(position).getZhuifan_list().get(0) : defaultSec);
                            videoHolder.zhuifanAdapter = new ThemeStyleAdapter2(context, value, 1012, pageName, sectionList.get(position).getName());
                        }
                        videoHolder.recyclerView.setAdapter(videoHolder.zhuifanAdapter);
                    }
                    break;
                case "9":
                    if(sectionList.get(position)!=null && sectionList.get(position).getSection_custom_list()!=null){
                        videoHolder.recyclerView.init(context, pageName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL,sectionList.get(position), 1,false);
                        videoHolder.recyclerView.setTitleItem(sectionList.get(position).getSection_custom_tab_list());
                        videoHolder.recyclerView.setDatePosition(new SectionSelectListener(this, videoHolder, position));
                        if (videoHolder.customAdapter == null|| !TextUtils.equals(videoHolder.lastSectionName,sectionList.get(position).getName())) {
                            videoHolder.lastSectionName = sectionList.get(position).getName();
                            ArrayList<VideoThmeStyleModel> value = new ArrayList<>();
                            ArrayList<VideoThmeStyleModel> defaultSec = new ArrayList<>();
                            defaultSec.add(new VideoThmeStyleModel());
                            // Same fallback as style "8": the first custom list, or one blank
                            // model when the list is empty.
                            value.addAll(sectionList.get(position).getSection_custom_list().size() > 0 ? sectionList.get(position).getSection_custom_list().get(0) : defaultSec);
                            videoHolder.customAdapter = new ThemeStyleAdapter2(context, value, 101, pageName, sectionList.get(position).getName());
                        }
                        videoHolder.recyclerView.setAdapter(videoHolder.customAdapter);
                    }
                    break;
                case "101":
                    // Style "101" swaps the list for the enter-all view and binds nothing else.
                    videoHolder.enterAllView.setVisibility(View.VISIBLE);
                    videoHolder.recyclerView.setVisibility(View.GONE);
                    break;
            }
        }else if(getItemViewType(position)==1004){
            GdtAdViewHolder gdtAdHolder = (GdtAdViewHolder) holder;
            // The section must carry a loaded NativeUnifiedADData, since getTitle is called on it
            // straight away.
            NativeUnifiedADData data = sectionList.get(position).getUnifiedADData();
            String title = data.getTitle();
            data.getDesc();
            String imgUrl = data.getImgUrl();
            data.getIconUrl();
            gdtAdHolder.adContainer.getLayoutParams().width = AppUtils.getScreenWidth();
            // The size is full screen width at a 530:290 ratio, multiplied before dividing to keep
            // integer precision; a width of 1080 gives a height of 313200 / 530 = 590.
            gdtAdHolder.adContainer.getLayoutParams().height =  AppUtils.getScreenWidth() * 290/530;
            gdtAdHolder.adQueryView.id(R.id.tv_title1).text(title);
            gdtAdHolder.adQueryView.id(R.id.iv_ad).image(imgUrl,false,true,0,0);
            gdtAdHolder.mediaView.setVisibility(View.VISIBLE);
            List<View> clickableViews = new ArrayList<>();
            // Only the button is registered as a click target with the SDK.
            clickableViews.add(gdtAdHolder.adButton);
            data.bindAdToView(context, gdtAdHolder.adContainer, null, clickableViews);
            // 视频广告
            if (data.getAdPatternType() == 2) {
                // Video playback resumes only while the top activity's name contains MainActivity,
                // so it does not restart behind another screen.
                if(ActivityStackUtil.getTopActivityName(context).contains("MainActivity") && data != null){
                    data.resume();
                }
                data.bindMediaView(gdtAdHolder.mediaView, null, new NativeAdMediaListener(this, data));

            }
            String id;
            // Any isvideo other than "0", including null, tags the event listener with
            // "adColumnV"; "0" gives "adColumn".
            if(!TextUtils.equals("0",sectionList.get(position).getIsvideo())){
                id = "adColumnV";
            }else{
                id = "adColumn";
            }
            data.setNativeAdEventListener(new NativeAdEventListener(this, gdtAdHolder, position, id));
            AppLogger.d("ADGdtViewHolder----" + (data == null));
        }else if(getItemViewType(position)==1003){
            ExpressAdViewHolder adCsjAdHolder = (ExpressAdViewHolder) holder;
            AppLogger.d("ADSS----hhhhh");

            adCsjAdHolder.bannerContainer.getLayoutParams().width = AppUtils.getScreenWidth();
            if(TextUtils.equals("0",sectionList.get(position).getIsvideo())){
                // With a width of 1080, the height is 1080 * 211 / 375 = 607 for isvideo "0" and
                // 1080 * 302 / 375 = 869 for "1". Other values keep the layout's own height.
                adCsjAdHolder.bannerContainer.getLayoutParams().height =  AppUtils.getScreenWidth() * 211/375;
            }else if(TextUtils.equals("1",sectionList.get(position).getIsvideo())){
                adCsjAdHolder.bannerContainer.getLayoutParams().height =  AppUtils.getScreenWidth() * 302/375;
            }
            if(expressViewCache.get(position)==null){
                AppLogger.d("ADSS----jjjj");
                TTNativeExpressAd ad  =  sectionList.get(position).getNativeExpressAd();
                String id;
                if(!TextUtils.equals("0",sectionList.get(position).getIsvideo())){
                    id = "adColumnV";
                }else{
                    id = "adColumn";
                }
                ad.setExpressInteractionListener(new CsjAdListener2(this,id,position,adCsjAdHolder));
                // The context must be an Activity here, otherwise the cast throws
                // ClassCastException.
                ad.setDislikeCallback((Activity) context, new DislikeCallback2(this,position));
                // The listener set above is given this holder and position before render is
                // called.
                ad.render();
            }else{
                try {
                    View cache = expressViewHolderCache.get(position);
                    // Android rejects addView for a view that still has a parent, so the stored
                    // view's children are cleared first.
                    if(cache!=null){
                        ((ViewGroup)cache).removeAllViews();
                    }
                    // Any failure here is swallowed and leaves the slot empty rather than crashing
                    // the list.
                    adCsjAdHolder.bannerContainer.removeAllViews();
                    adCsjAdHolder.bannerContainer.addView(expressViewCache.get(position));
                }catch (Exception e){

                }
            }
        }else if(getItemViewType(position)==TYPE_BANNER){
            VideoThemeViewHolder videoThemeViewHolder = (VideoThemeViewHolder)holder;
            ViewGroup layoutAd = videoThemeViewHolder.adContainer;
            //来自缓存 免加载
            if(recommendViewCache.containsKey(position)){
                AppLogger.d("免加载----");
                layoutAd.removeAllViews();
                try {
                    View cachedView = recommendViewCache.get(position);
                    // The cached banner is detached from the container it last sat in, for the
                    // same single-parent rule, before being added here.
                    if(cachedView != null && cachedView.getParent() instanceof ViewGroup){
                        ((ViewGroup) cachedView.getParent()).removeView(cachedView);
                    }
                    layoutAd.addView(cachedView);
                }catch (Exception e){}
            }else{
                TvADEntry.RecommendBean recommendADInfo = TvADEntry.loadADInfo().getRecommend();
                // The loader is chosen from the recommend config's adtype: "1" for GDT and "2" for
                // CSJ. A null config or any other adtype loads nothing, and the container stays
                // empty.
                if(recommendADInfo!=null && TextUtils.equals("1",recommendADInfo.getAdtype())){
                    ADHomeRecommendUtils.ins().loadRecommendGDTAd(context,layoutAd,recommendADInfo.getIsvideo(), position,recommendViewCache);
                }else if(recommendADInfo!=null && TextUtils.equals("2",recommendADInfo.getAdtype())){
                    ADHomeRecommendUtils.ins().loadRecommendCSJAd(context,layoutAd,recommendADInfo.getIsvideo(),position,recommendViewCache);
                }
            }
        }else{
            ThemeListHolder holder2 = (ThemeListHolder) holder;
            // The offset turns the adapter position into a styleModels index; with 4 sections,
            // position 6 binds styleModels[2].
            holder2.bind(context, position - sectionList.size(), styleModels);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_tv_item, null);
            return new VideoThemeViewHolder(itemView);
        }else if (viewType == 1003) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_pager_tv_item_ad, parent, false);
            ExpressAdViewHolder adCsjHolder = new ExpressAdViewHolder(itemView);
            return adCsjHolder;
        }else if (viewType == 1004) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.video_ad_item_column, parent, false);
            GdtAdViewHolder adGdtHolder = new GdtAdViewHolder(itemView);
            return adGdtHolder;
        }else if(viewType == TYPE_BANNER){
            // The banner type reuses VideoThemeViewHolder, but its bind branch only uses
            // adContainer.
            View itemView= LayoutInflater.from(context).inflate(R.layout.ad_item_tv, parent, false);
            return new VideoThemeViewHolder(itemView);
        }

        // Everything else, in practice 1002, becomes a ThemeListHolder that is given the view
        // type.
        View itemView= LayoutInflater.from(context).inflate(R.layout.two_slide_layout, parent, false);
        return new ThemeListHolder(itemView, viewType, pageName, "");
    }

    /**
     * Keeps one child adapter per section style so a rebind with the same section name can reuse
     * it. lastSectionName is shared by all of these fields and starts as "0".
     */
    public static class VideoThemeViewHolder extends AdapterViewHolder {
        final MyVideoThmeRecyclerView recyclerView;
        private ThemeStyleAdapter2 horizontalAdapter = null;
        private ThemeStyleAdapter2 horizontalAdapter2 = null;
        private ThemeStyleAdapter2 horizontalAdapter3 = null;
        ThemeStyleAdapter2 zhuifanAdapter = null;
        ThemeStyleAdapter2 customAdapter = null;
        VideoThemeSimpleAdapter verticalAdapter = null;
        ThemeStyleAdapter gridAdapter = null;
        VideoThemeStyleAdapter2 spanAdapter = null;
        private String lastSectionName = "0";
        private View enterAllView;
        public ViewGroup adContainer;
        public VideoThemeViewHolder(View view){
            super(view);
            recyclerView = view.findViewById(R.id.rel);
            enterAllView = view.findViewById(R.id.enter_all);
            adContainer = view.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        }
    }

    public static class GdtAdViewHolder extends AdapterViewHolder {
        public GdtAdViewHolder(View view){
            super(view);
            // AQuery is rooted at rl_Ad_video and is used to set the ad title and image by id.
            adQueryView = new AQuery(view.findViewById(com.video.lizhi.R.id.rl_Ad_video));
            adContainer = ((NativeAdContainer) view.findViewById(R.id.native_ad_container));
            adButton = ((Button) view.findViewById(R.id.ad_btn));
            mediaView = ((MediaView) view.findViewById(R.id.gdt_media_view));
        }
        private final AQuery adQueryView;
        final NativeAdContainer adContainer;
        private final Button adButton;
        private final MediaView mediaView;
    }

    public static class ExpressAdViewHolder extends AdapterViewHolder {
        FrameLayout bannerContainer;
        public ExpressAdViewHolder(View view){
            super(view);
            bannerContainer = view.findViewById(R.id.banner_container);
        }
    }

    /**
     * The manager must really be a GridLayoutManager; a plain LinearLayoutManager makes the cast
     * throw, the exception is swallowed, and no span lookup is set.
     */
    private void setSpanSizeLookup2(final LinearLayoutManager manager, final int column, final int count) {
        try {
            ((GridLayoutManager) manager).setSpanSizeLookup(new FullSpanLookup(this,count, column));
        }catch (Exception e){

        }
    }

    /**
     * Does nothing when the recycler view has no footer.
     */
    private void bindFootView(MyVideoThmeRecyclerView recyclerView, TVSectionList sectionList, TVSectionList refreshSectionList, View.OnClickListener listener) {
        View footVIew = recyclerView.getFootView();
        if (footVIew != null) {
            footVIew.findViewById(R.id.ll_root).setOnClickListener(new SectionClickListener(this, sectionList));
            footVIew.findViewById(R.id.rl_fash).setOnClickListener(listener);
        }
    }
    /**
     * Only the recommend-banner cache is cleared; the two express-ad maps keep their entries.
     */
    public void clearViewCache(){
        if(recommendViewCache!=null){
            recommendViewCache.clear();
        }
    }

}
