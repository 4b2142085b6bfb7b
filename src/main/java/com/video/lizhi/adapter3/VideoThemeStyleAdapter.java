/*
 * Drives one RecyclerView that shows server sections first and feed models after them. Positions 0
 * to sections.size()-1 index sections, and later positions index models shifted by
 * sections.size(). getItemViewType gives each section row one of three types: a nested list row
 * (1001) or one of two ad rows (1003, 1004). Each model row becomes either a recommend-ad row
 * (120) or a feed card. onBindViewHolder makes the same choice and fills each holder. Nested list
 * rows keep one inner adapter per style family on their holder, and ad rows reuse views stored by
 * position in hash maps, so an ad is not loaded again when the user scrolls back to it.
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
import com.video.lizhi.feed.holder.FeedCardHolder;
import com.video.lizhi.future.video.view.MyVideoThmeRecyclerView;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ad.ADHomeRecommendUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 *专栏视频列表
 */
public class VideoThemeStyleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    Context context;

    /**
     * Marks a model whose getShowType() is 120. The same number is also the view type of the
     * recommend-ad row, so it must not clash with 1001 to 1004.
     */
    private final int recommendViewType = 120;
    private List<VideoThmeStyleModel> models = null;

    /**
     * Server sections, shown first; their count is the offset subtracted from a position to reach
     * the models.
     */
    ArrayList<TVSectionList> sections;
    String columnName;//统计使用名称

    public VideoThemeStyleAdapter(Context context, List<VideoThmeStyleModel> models, ArrayList<TVSectionList> sections, String columnName) {
        this.context = context;
        this.models = models;
        this.sections = sections;
        this.columnName = columnName;
    }

    @Override
    public int getItemCount() {
        // Sections and models are laid end to end. For example, 3 sections and 10 models give 13
        // rows: rows 0-2 are sections and rows 3-12 are models.
        return  models.size()+sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For positions past the sections, sections.get throws IndexOutOfBoundsException. The
        // empty catch swallows it, so control falls through to the model checks below. A section
        // whose style check throws is handled the same way and ends up as 1001.
        try {
            if (TextUtils.equals("ad", sections.get(position).getStyle())) {
                // Ad sections: adtype "2" maps to 1003, the express ad row. "1" or any other value
                // maps to 1004, the native unified ad row.
                if (TextUtils.equals("1", sections.get(position).getAdtype())) {
                    return 1004;
                } else if (TextUtils.equals("2", sections.get(position).getAdtype())) {
                    return 1003;
                } else {
                    return 1004;
                }
            }
        }catch (Exception e){
        }
        // A model row whose showType is 120 becomes a recommend-ad row. Remaining section rows are
        // 1001 and remaining model rows are 1002. For example, with 2 sections, position 1 gives
        // 1001 and position 5 checks models.get(3).
        if(position>=sections.size()&&models.get(position-sections.size()).getShowType()==recommendViewType){
            return recommendViewType;
        }   else if(position<sections.size()){
            return 1001;
        }
        return 1002;
    }

    /**
     * Rendered express ad views keyed by adapter position. Once a position has an entry, rebinding
     * reuses that view instead of calling render() again.
     */
    HashMap<Integer, View> csjAdViews = new HashMap<>();
    /**
     * Containers keyed by position that last held the matching csjAdViews entry. The view is
     * detached from that container before it is added to a new holder.
     */
    HashMap<Integer, View> csjContainers = new HashMap<>();
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1001) {
            AppLogger.d("打印头部名称"+sections.get(position).getName()+"类型"+sections.get(position).getShow_more());
            ThemeListHolder themeHolder = ((ThemeListHolder) holder);
            // Holders are recycled, so visibility is reset on each bind; only style "101" then
            // swaps the nested list for the enter-all view.
            themeHolder.recyclerView.setVisibility(View.VISIBLE);
            themeHolder.enterAllView.setVisibility(View.GONE);
            // Each style calls init with an orientation, a span value and a boolean, then reuses
            // the holder's adapter slot for that style. A new adapter is built from the section's
            // list only if the slot is null or the section name differs from boundName. boundName
            // is shared by all slots, so a recycled holder rebuilds whenever it gets a section
            // with a new name.
            switch (sections.get(position).getStyle()) {
                case "1":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sections.get(position),1,false);
                    if (((ThemeListHolder) holder).firstAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).firstAdapter = new ThemeStyleAdapter2(context, sections.get(position).getTv_list(), 101,columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).firstAdapter);
                    break;
                case "2":
                case "11":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sections.get(position),1,false);
                    if (((ThemeListHolder) holder).secondAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).secondAdapter = new ThemeStyleAdapter2(context, sections.get(position).getTv_list(), 101,columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).secondAdapter);
                    break;
                // Style 3 is a two-column vertical grid with a footer. The span lookup gets 2
                // columns and the inner adapter's item count.
                case "3":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.VERTICAL, sections.get(position),2,true);
                    if (((ThemeListHolder) holder).verticalAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).verticalAdapter = new VideoThemeSimpleAdapter(context, sections.get(position).getTv_list(),columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).verticalAdapter);
                    //处理footView在GridLayout下的展示异常
                    setSpanLookup(((ThemeListHolder) holder).recyclerView.getLayoutManeger(),2,((ThemeListHolder) holder).verticalAdapter.getItemCount());
                    // The footer's rl_fash view is shown only when is_jump_more is "1".
                    // bindFootClicks then wires both footer views, and the refresh listener
                    // carries this position and holder.
                    if (sections.get(position).getIs_jump_more().equals("1")) {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    } else {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }
                    bindFootClicks(((ThemeListHolder) holder).recyclerView, sections.get(position), new SectionRefreshHClickListener(this, position, (ThemeListHolder) holder));
                    break;
                // Styles 4 and 10 use the same horizontal row as 1, 2 and 11, but build their
                // ThemeStyleAdapter2 with type 104 instead of 101.
                case "4":
                case "10":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sections.get(position),1,false);
                    if (((ThemeListHolder) holder).thirdAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).thirdAdapter = new ThemeStyleAdapter2(context, sections.get(position).getTv_list(), 104,columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).thirdAdapter);
                    break;
                // Style 5 is a single-column vertical list with the same footer handling as style
                // 3 but no span lookup.
                case "5":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.VERTICAL, sections.get(position),1,true);
                    if (((ThemeListHolder) holder).singleColumnAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).singleColumnAdapter = new ThemeStyleAdapter(context, sections.get(position).getTv_list(),columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).singleColumnAdapter);
                    if (sections.get(position).getIs_jump_more().equals("1")) {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    } else {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }
                    bindFootClicks(((ThemeListHolder) holder).recyclerView, sections.get(position), new SectionRefreshIClickListener(this, position, (ThemeListHolder) holder));
                    break;
                // Style 6 is a three-column vertical grid; otherwise it works like style 3.
                case "6":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.VERTICAL, sections.get(position),3,true);
                    if (((ThemeListHolder) holder).threeColumnAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ((ThemeListHolder) holder).threeColumnAdapter = new VideoThemeStyleAdapter2(context, sections.get(position).getTv_list(),columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).threeColumnAdapter);
                    //处理footView在GridLayout下的展示异常
                    setSpanLookup(((ThemeListHolder) holder).recyclerView.getLayoutManeger(),3,((ThemeListHolder) holder).threeColumnAdapter.getItemCount());
                    if (sections.get(position).getIs_jump_more().equals("1")) {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.VISIBLE);
                    } else {
                        ((ThemeListHolder) holder).recyclerView.getFootView().findViewById(R.id.rl_fash).setVisibility(View.GONE);
                    }
                    bindFootClicks(((ThemeListHolder) holder).recyclerView, sections.get(position), new SectionRefreshJClickListener(this, position, (ThemeListHolder) holder));
                    break;
                // Style 7 only initialises the nested view, with a null orientation and span value
                // 7; no adapter is set here.
                case "7":
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, null, sections.get(position),7,true);
                    break;
                case "8":
                    // If the section or its zhuifan_list is missing, the bind ends before init or
                    // any adapter is set.
                    if (sections.get(position) == null || sections.get(position).getZhuifan_list() == null) {
                        return;
                    }
                    //追番
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sections.get(position),1,false);
                    ((ThemeListHolder) holder).recyclerView.setTitleItem(null);
                    ((ThemeListHolder) holder).recyclerView.setDatePosition(new ZhuifanSelectListener(this, (ThemeListHolder) holder, position));
                    if (((ThemeListHolder) holder).zhuifanAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        // The adapter starts with the first entry of zhuifan_list, with type 1012.
                        // If the list is empty, it starts with one empty VideoThmeStyleModel
                        // placeholder, so an empty list still yields one item.
                        ArrayList itemDatas = new ArrayList();
                        List datas = new ArrayList();
                        datas.add(new VideoThmeStyleModel());
                        itemDatas.addAll(sections.get(position).getZhuifan_list().size()>0?sections.get(position).getZhuifan_list().get(0):datas);
                        ((ThemeListHolder) holder).zhuifanAdapter = new ThemeStyleAdapter2(context, itemDatas, 1012,columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).zhuifanAdapter);
                    break;
                case "9":
                    if (sections.get(position) == null || sections.get(position).getSection_custom_list() == null) {
                        return;
                    }
                    ((ThemeListHolder) holder).recyclerView.init(context, columnName, MyVideoThmeRecyclerView.RecyThem.HORIZONTAL, sections.get(position),1,false);
                    ((ThemeListHolder) holder).recyclerView.setTitleItem(sections.get(position).getSection_custom_tab_list());
                    ((ThemeListHolder) holder).recyclerView.setDatePosition(new CustomSectionSelectListener(this, (ThemeListHolder) holder, position));
                    if (((ThemeListHolder) holder).customAdapter == null || !TextUtils.equals(((ThemeListHolder) holder).boundName, sections.get(position).getName())) {
                        ((ThemeListHolder) holder).boundName = sections.get(position).getName();
                        ArrayList itemDatas = new ArrayList();
                        List datas = new ArrayList();
                        datas.add(new VideoThmeStyleModel());
                        itemDatas.addAll(sections.get(position).getSection_custom_list().size()>0?sections.get(position).getSection_custom_list().get(0):datas);
                        ((ThemeListHolder) holder).customAdapter = new ThemeStyleAdapter2(context, itemDatas, 101,columnName,sections.get(position).getName());
                    }
                    ((ThemeListHolder) holder).recyclerView.setAdapter(((ThemeListHolder) holder).customAdapter);
                    break;

                case "101":
                    //自定义文字列表模块
                    ((ThemeListHolder) holder).enterAllView.setVisibility(View.VISIBLE);
                    ((ThemeListHolder) holder).recyclerView.setVisibility(View.GONE);
                    break;
            }
        } else if (getItemViewType(position) == 1004) {
            AppLogger.log("ADload gdt: ");
            GdtAdHolder adinfoHolder = (GdtAdHolder) holder;
            // Native ad row: the NativeUnifiedADData is read straight from the section, so an ad
            // section bound here must already carry it.
            NativeUnifiedADData adData = sections.get(position).getUnifiedADData();
            String adTitle = adData.getTitle();
            String adCover = adData.getImgUrl();

            adinfoHolder.adContainer.getLayoutParams().width = AppUtils.getScreenWidth();
            // The height keeps a 530:290 ratio. On a 1080 px screen it is 1080*290/530 = 590 px
            // after integer division.
            adinfoHolder.adContainer.getLayoutParams().height = AppUtils.getScreenWidth()*290/530;
            adinfoHolder.adVideoQuery.id(R.id.tv_title1).text((CharSequence) adTitle);
            // AQuery loads the cover with memory cache off, file cache on, and no target width or
            // fallback image.
            adinfoHolder.adVideoQuery.id(R.id.iv_ad).image(adCover, false, true, 0, 0);

            adinfoHolder.mediaView.setVisibility(View.VISIBLE);

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adinfoHolder.adButton);
            // Only adButton is registered as a clickable view; the SDK binds the ad to
            // adContainer.
            adData.bindAdToView(context, adinfoHolder.adContainer, null, clickableViews);
            // The event tag is adColumn when isvideo is "0" and adColumnV for any other value.
            // GdtAdListener also gets the holder and position.
            String ad = "adColumn";
            if(!TextUtils.equals("0", sections.get(position).getIsvideo())){
                //视频内流广告
                ad="adColumnV";
            }
            String finalAd = ad;
            adData.setNativeAdEventListener(new GdtAdListener(this, adinfoHolder, position, finalAd));
            // 2: video ad pattern
            if(adData.getAdPatternType()==2){
                // Playback is resumed only while the top activity's name contains MainActivity.
                // The media view is bound either way, with GdtVideoListener given the ad data.
                if (ActivityStackUtil.getTopActivityName(context).contains("MainActivity")&&adData!=null) {
                    adData.resume();
                }
                adData.bindMediaView(adinfoHolder.mediaView, null,new GdtVideoListener(this,adData));
            }
        } else if (getItemViewType(position) == 1003) {
            AppLogger.log("ADload csj: ");
            CsjBannerHolder adinfoHolder = (CsjBannerHolder) holder;
            AppLogger.d("ADSS----mmmmmmmmmmm");
            //动态设置聚合广告大小
            ((CsjBannerHolder) holder).bannerContainer.getLayoutParams().width = AppUtils.getScreenWidth();
            // Height depends on isvideo. "0" gives 211/375 of the width (607 px on a 1080 px
            // screen). "1" gives 302/375 (869 px). Any other value keeps the layout's height.
            if (TextUtils.equals("0",sections.get(position).getIsvideo())){
                //内嵌文章流广告
                ((CsjBannerHolder) holder).bannerContainer.getLayoutParams().height = AppUtils.getScreenWidth()*211/375;
            }else if(TextUtils.equals("1", sections.get(position).getIsvideo())){
                //视频内流广告
                ((CsjBannerHolder) holder).bannerContainer.getLayoutParams().height = AppUtils.getScreenWidth()*302/375;
            }
            // If no view is stored for this position, listeners are attached and render() is
            // called; CsjAdListener gets the tag, position and holder. The context must be an
            // Activity, or the cast for the dislike callback throws ClassCastException.
            if(csjAdViews.get(position) == null) {
                AppLogger.d("ADSS----jjjj");
                TTNativeExpressAd nativeExpressAd = sections.get(position).getNativeExpressAd();
                String ad = "adColumn";
                if (!TextUtils.equals("0", sections.get(position).getIsvideo())) {
                    //视频内流广告
                    ad = "adColumnV";
                }
                String finalAd = ad;
                nativeExpressAd.setExpressInteractionListener(new CsjAdListener(this, finalAd, position, adinfoHolder));
                nativeExpressAd.setDislikeCallback((Activity) context, new DislikeCallback(this, position));
                nativeExpressAd.render();
            }else{
                try {
                    AppLogger.d("ADSS----hhhhhh");
                    // A View can have only one parent, so the stored view is removed from its
                    // previous container and this container is cleared before addView. Any
                    // exception is only logged, and the row is left empty.
                    View parent = csjContainers.get(position);
                    if(parent!=null){
                        ((ViewGroup) parent).removeAllViews();
                    }
                    ((CsjBannerHolder) holder).bannerContainer.removeAllViews();
                    ((CsjBannerHolder) holder).bannerContainer.addView(csjAdViews.get(position));
                }catch (Exception e){
                    AppLogger.d("ADSS----xxxxx");
                }
            }
        }else if (getItemViewType(position) == recommendViewType) {
            // Recommend-ad row, driven by cachedViews rather than by the model. If a view is
            // cached for this position, it is moved into this holder and the bind ends.
            ViewGroup adContainer = ((VideoThmeStyleAdapter.VideoThemeViewHolder) holder).adContainer;
            if(cachedViews.containsKey(position)){
                AppLogger.d("免加载----"+position);
                adContainer.removeAllViews();
                try {
                    View cached = cachedViews.get(position);
                    // The cached view is removed from its old parent first, because addView throws
                    // IllegalStateException for a view that already has a parent.
                    if (cached != null && cached.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cached.getParent()).removeView(cached);
                    }
                    adContainer.addView(cached);
                }catch (Exception e){

                }
                return;
            }
            // With no cache entry, the global ad config decides. Adtype "1" loads through
            // loadRecommendGDTAd and "2" through loadRecommendCSJAd; both get the container,
            // isvideo flag, position and cachedViews. A null recommend or any other adtype leaves
            // the container untouched.
            TvADEntry.RecommendBean recommend = TvADEntry.loadADInfo().getRecommend();
            if(recommend!=null&&TextUtils.equals("1",recommend.getAdtype())){
                AppLogger.d("ADtj----1");
                ADHomeRecommendUtils.ins().loadRecommendGDTAd(context,adContainer,recommend.getIsvideo(),position,cachedViews);
            }else  if(recommend!=null&&TextUtils.equals("2",recommend.getAdtype())){
                AppLogger.d("ADtj----2");
                ADHomeRecommendUtils.ins().loadRecommendCSJAd(context,adContainer,recommend.getIsvideo(),position,cachedViews);
            }
        } else {
            FeedCardHolder holder1 = (FeedCardHolder) holder;
            // Feed cards index models by position minus the section count; with 4 sections,
            // position 4 binds model 0.
            holder1.bind(context,position-sections.size(),models);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Section rows are inflated with no parent, so the root's layout_ attributes are dropped.
        // The other types inflate against the parent without attaching.
        if (viewType == 1001) {
            return new ThemeListHolder(LayoutInflater.from(context).inflate(R.layout.adapter_tv_item, null));
        } else if (viewType == 1004) {
            return new GdtAdHolder(LayoutInflater.from(context).inflate(R.layout.video_ad_item_column, parent, false));
        } else if (viewType == 1003) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_pager_tv_item_ad, parent, false);
            return new CsjBannerHolder(itemView);
        } else if(viewType == recommendViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.ad_item_tv_add_top, parent, false);
            return new VideoThmeStyleAdapter.VideoThemeViewHolder(itemView);
        } else {
            // Every other type, including 1002, becomes a FeedCardHolder that receives the view
            // type, the column name and an empty string.
            return new FeedCardHolder(LayoutInflater.from(context).inflate(R.layout.three_slide_layout, parent, false), viewType, columnName,"");
        }
    }

    /**
     * Holder for a section row. Each adapter slot serves one style family and is reused while
     * boundName, which starts as "0", matches the section name.
     */
    public static class ThemeListHolder extends AdapterViewHolder {

        final MyVideoThmeRecyclerView recyclerView;
        private ThemeStyleAdapter2 firstAdapter = null;
        ThemeStyleAdapter2 zhuifanAdapter = null;
        ThemeStyleAdapter2 customAdapter = null;
        private ThemeStyleAdapter2 secondAdapter = null;
        private ThemeStyleAdapter2 thirdAdapter = null;
        VideoThemeSimpleAdapter verticalAdapter = null;
        ThemeStyleAdapter singleColumnAdapter = null;
        VideoThemeStyleAdapter2 threeColumnAdapter = null;
        private String boundName = "0";
        private View enterAllView;

        public ThemeListHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rel);
            enterAllView =itemView.findViewById(R.id.enter_all);
        }

    }

    /**
     * Holder for the native ad row: the ad is bound to adContainer and text and cover are set
     * through an AQuery rooted at rl_Ad_video. adButton is the click target and mediaView shows
     * video ads.
     */
    public static class GdtAdHolder extends AdapterViewHolder {
        final NativeAdContainer adContainer;

        private final AQuery adVideoQuery;
        private final Button adButton;
        private final MediaView mediaView;
        private ViewGroup bodyContainer;
        View itemView;

        public GdtAdHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            adVideoQuery = new AQuery(itemView.findViewById(com.video.lizhi.R.id.rl_Ad_video));
            adContainer = itemView.findViewById(R.id.native_ad_container);
            adButton = itemView.findViewById(R.id.ad_btn);
            mediaView = itemView.findViewById(R.id.gdt_media_view);
        }

    }

    /**
     * Holder for the express ad row; a stored ad view is placed into bannerContainer.
     */
    public static class CsjBannerHolder extends AdapterViewHolder {
        private View itemView;
        FrameLayout bannerContainer;

        public CsjBannerHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            bannerContainer = itemView.findViewById(R.id.banner_container);
        }

    }

    /**
     * Wires a section footer: rl_adds gets a SectionMoreClickListener for the section, and rl_fash
     * gets the caller's refresh listener. Without a footer view nothing is wired.
     */
    private void bindFootClicks(MyVideoThmeRecyclerView farmList, TVSectionList list, View.OnClickListener clickListener) {
        View footView = farmList.getFootView();
        if (footView != null) {
            footView.findViewById(R.id.rl_adds).setOnClickListener(new SectionMoreClickListener(this, list));
            footView.findViewById(R.id.rl_fash).setOnClickListener(clickListener);
        }
    }

    /**
     * Installs a HeaderSpanSizeLookup built from this adapter, the inner item count and the span
     * count. If the manager is not a GridLayoutManager, the cast throws and the lookup is skipped.
     */
    private void setSpanLookup(LinearLayoutManager layoutManager, int spanSize, int itemCount) {
        try {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new HeaderSpanSizeLookup(this, itemCount, spanSize));
        }catch (Exception ignored){
        }
    }

    /**
     * Recommend-ad views keyed by adapter position. The map is passed to the ad loaders and read
     * back on later binds, so a cached view stays with its position, not with a model.
     */
    private HashMap<Integer, View> cachedViews = new HashMap<>();
    /**
     * Empties the recommend-ad cache, so recommend rows load again on their next bind instead of
     * reusing old views.
     */
    public void clearCache() {
        if(cachedViews!=null) {
            cachedViews.clear();
        }
    }
}
