/*
 * Shows one TV column as a header above a paged recycler list. The header holds a tab strip, a
 * banner pager with dots and a flipping headline row, and it is filled from API_TV responses sent
 * to callback objects made in the constructor. onResume calls loadFirstPage while the fragment is
 * visible and not yet loaded; loadFirstPage builds the views once and is the only place dataLoaded
 * becomes true. A Handler drives banner auto-scroll through delayed messages, which visibility,
 * pause, refresh and destroy start and cancel. Paging switches from the column list to a second
 * list once page passes listOffset, and column ads are requested for positions in the last full
 * block of sections.
 */
package com.video.lizhi.home.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.nextjoy.library.widget.refresh.RefreshCheckHelper;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.BannerPagerAdapter2;
import com.video.lizhi.adapter3.NavTabAdapter;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter2;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.MyVideoPlayActivity;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.server.entry.NavbarTabListModle;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TVThmeListBean;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADBannerUtils;
import com.video.lizhi.utils.ad.ADColumnUtils;
import com.video.lizhi.utils.views.DotManager;

import lib.text.util.helper.StringHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * TV页
 */

@SuppressLint("ValidFragment")
public class TvFragment extends BaseFragment implements LoadMoreHandler, PtrHandler {
    /**
     * Distinct what codes for the handler queue, so that each kind of pending message can be
     * cancelled on its own with removeMessages.
     */
    private final int autoScrollMsg = 0x191;
    private final int pauseScrollMsg = -0x191;
    private final int refreshMsg = 0x192;
    private final int bannerMsg = 0x195;
    private final String tag = "TVFragment";
    /**
     * Delay in milliseconds before each queued autoScrollMsg is delivered.
     */
    private final int autoScrollDelay = 5000;
    ArrayList<TVSectionList> sections;
    PtrClassicFrameLayout refreshLayout;
    WrapRecyclerView recyclerView;
    LoadMoreRecycleViewContainer loadMoreContainer;
    private ArrayList<NavbarTabListModle> navbarTabs;
    boolean autoScrollEnabled;
    /**
     * Page counter for load-more, starting at 1. onRefreshBegin resets it to 1, and onLoadMore
     * increments it before choosing an endpoint.
     */
    int page;
    /**
     * Page number after which load-more switches from getColumntList to getListbyColumnt. At its
     * initial -1, every load-more goes to getListbyColumnt.
     */
    int listOffset;
    /**
     * Latest value from setUserVisibleHint. onResume only loads and resumes auto-scroll while it
     * is true.
     */
    boolean visibleToUser;
    Handler handler;
    ArrayList<VideoThmeStyleModel> themeStyles;
    private ArrayList<BannerList> newBanners;
    /**
     * Section positions eligible for a column ad, taken from AppUtils.integerList in
     * loadFirstPage.
     */
    private ArrayList<Integer> adPositions;
    DotManager dotManager;
    String columnName;
    TextView bannerTitle;
    String columnId;
    EmptyLayout emptyView;
    private RelativeLayout headerTabLayout;
    private WrapRecyclerView headerTabRecycler;
    private NavTabAdapter navbarAdapter;
    private BannerPagerAdapter2 bannerAdapter;
    private LinearLayout topBg;
    private View rootView;
    ViewPager bannerPager;
    private ArrayList<BannerList> banners;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter listAdapter;
    /**
     * Set by scrollToColumn when the target lay below the visible range and only
     * smoothScrollToPosition was used.
     */
    private boolean pendingScroll;
    private int pendingScrollPos;
    int currentPosition;
    TVSectionList currentSection;
    /** Style of the current section page (2 = two-column grid), set by SectionPageCallback. */
    int selectedIndex;

    @SuppressLint("ValidFragment")
    public TvFragment(int selectedIndex) {
        this.themeStyles = new ArrayList<>();
        this.sections = new ArrayList<>();
        this.navbarTabs = new ArrayList<>();
        this.autoScrollEnabled = false;
        this.page = 1;
        this.listOffset = -1;
        this.recommendIndex = 0;
        this.dataLoaded = false;
        // The handler exists from construction, so setUserVisibleHint can post auto-scroll
        // messages before any view is built.
        this.handler = new BannerHandler(this);
        // The callbacks are created once and reused for every request, so each response lands on
        // this same instance.
        this.columnItemCallback = new ThemeListCallback(this);
        this.columnListCallback = new SectionPageCallback(this);
        this.moreCallback = new ThemeMoreCallback(this);
        this.eventCallback = new MessageEventListener(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes recyclerView rather than the given content view, so the list's own scroll state
        // decides whether a pull can start.
        return RefreshCheckHelper.checkCanRefresh(frame, this.recyclerView, header);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached, so a later onCreateView returns the same views without
        // reading the arguments again. Arguments must be set, as newInstance does, or
        // getArguments() returns null here.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_tv, null);
            this.columnId = getArguments().getString("column_id");
            this.columnName = getArguments().getString("column_name");
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every queued message kind so the handler does not act on this fragment after
        // destruction. It also unregisters the listener that loadFirstPage registered with
        // startEvent.
        this.handler.removeMessages(autoScrollMsg);
        this.handler.removeMessages(pauseScrollMsg);
        this.handler.removeMessages(refreshMsg);
        this.handler.removeMessages(bannerMsg);
        EvtRunManager.Companion.delect(eventCallback);
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // Example with listOffset 3: page 3 fetches column-list page 3, page 4 fetches page 1 of
        // the other list, and page 5 fetches its page 2.
        this.page++;
        if (page > listOffset) {
            API_TV.ins().getListbyColumnt("TAG", columnId, page - listOffset, moreCallback);
        } else {
            API_TV.ins().getColumntList("TAG", page, columnId, columnListCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner auto-scroll while paused; onResume schedules it again if the fragment is
        // still visible.
        this.handler.removeMessages(autoScrollMsg);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // Restarts paging at 1 and cancels the pending auto-scroll before reissuing every request
        // in loadData.
        this.page = 1;
        this.handler.removeMessages(autoScrollMsg);
        loadData();
        // Broadcasts event id 21768 with zero arguments and no payload to EventManager listeners.
        EventManager.getInstance().dispatchEvent(21768, 0, 0, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load waits until the fragment is both resumed and visible; dataLoaded keeps it
        // from running twice.
        if (!this.dataLoaded && this.visibleToUser) {
            this.loadFirstPage();
        }
        if (this.autoScrollEnabled && this.visibleToUser) {
            // Clears any queued copy first, so resuming never leaves two auto-scroll messages
            // pending.
            this.handler.removeMessages(autoScrollMsg);
            this.handler.sendEmptyMessageDelayed(autoScrollMsg, autoScrollDelay);
        }
        if (newsFlipper != null&&newsFlipper.getVisibility()==View.VISIBLE) {
            // ViewFlipper only flips while its private mUserPresent flag is true, so the flag is
            // forced on by reflection to keep the headline row flipping after resume. Any
            // reflection failure is only printed.
            try {
                Field field = ViewFlipper.class.getDeclaredField("mUserPresent");
                field.setAccessible(true);
                field.set(newsFlipper, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The analytics event below fires on every call, whether the tab became visible or hidden.
        this.visibleToUser = isVisibleToUser;
        if (this.visibleToUser) {
            autoScrollEnabled = true;
            this.handler.sendEmptyMessageDelayed(autoScrollMsg, autoScrollDelay);
        } else {
            autoScrollEnabled = false;
            this.handler.removeMessages(autoScrollMsg);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tab_name", columnName);
        map.put("column_id", columnId);
        UMUpLog.upLog(this.getActivity(), "click_tab_classify", map);

    }

    /**
     * Static bridges like this one let the callback classes reach the instance methods.
     */
    static void dispatchThemeData(TvFragment fragment, TVThmeListBean data) {
        fragment.applyThemeData(data);
    }

    private void loadGuessYouLike() {
        API_TV.ins().getGuessYouLike("add_you_like", new RecommendSectionCallback(this));
    }

    final void loadData() {
        // Issues the header/theme request and the section-page request back to back. columnId must
        // parse as an int and columnName must be non-null. Only the column named 精选 also asks for
        // the guess-you-like section.
        API_TV.ins().getItemTVList("TAG", Integer.parseInt(this.columnId), columnItemCallback);
        API_TV.ins().getColumntList("", this.page, columnId, this.columnListCallback);
        if (columnName.equals("精选")) {
            loadGuessYouLike();
        }
    }

    final void refreshBanners() {
        // With no banners the pager is hidden and the method returns before showNewBanners, so the
        // headline flipper is left unchanged as well.
        if (this.banners == null || this.banners.size() == 0) {
            bannerPager.setVisibility(View.GONE);
            return;
        }
        showNewBanners();
        // Loads banner ads for this column against the current banner list, reporting to
        // BannerLoadListener.
        ADBannerUtils.ins().loadBannerAd(getActivity(), this.columnId, this.banners, new BannerLoadListener(this));
    }

    private ViewFlipper newsFlipper;

    private void showNewBanners() {
        // Skips all work when the host activity is gone or finishing, because inflating rows and
        // loading images need a live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (this.newBanners != null && this.newBanners.size() > 0) {
            this.newsFlipper.setVisibility(View.VISIBLE);
            if (this.newBanners.size() > 0) {
                // Old rows are removed first, so repeated calls replace rows rather than append
                // them. Each row is stretched to the screen width, and its index i is passed to
                // its click listener.
                newsFlipper.removeAllViews();
                for (int i = 0; i < this.newBanners.size(); i++) {
                    View vew = View.inflate(getActivity(), R.layout.fipper_layout, null);
                    View rootView = vew.findViewById(R.id.ll_root);
                    rootView.getLayoutParams().width = AppUtils.getScreenWidth();
                    TextView textView = vew.findViewById(R.id.tv_title1);
                    ImageView imageView = vew.findViewById(R.id.iv_ico);
                    textView.setText(this.newBanners.get(i).getTitle());
                    BitmapLoader.ins().loadImage(getActivity(), this.newBanners.get(i).getImg_url(), imageView);
                    rootView.setOnClickListener(new PositionClickListener(this, i));
                    newsFlipper.addView(vew);
                }
                newsFlipper.setInAnimation(getActivity(), R.anim.new_in);
                newsFlipper.setOutAnimation(getActivity(), R.anim.new_out);
                newsFlipper.setAutoStart(true);
                // Rows flip every 3000 ms and start automatically.
                newsFlipper.setFlipInterval(3000);
            }

        } else {
            this.newsFlipper.setVisibility(View.GONE);
        }

    }

    public void loadFirstPage() {
        AppLogger.d("加载第一页A");
        // Nothing runs until the fragment is attached to its activity.
        if (!this.isAdded()) {
            return;
        }
        AppLogger.d("加载第一页C");
        // Paired with delect in onDestroy.
        EvtRunManager.Companion.startEvent(this.eventCallback);
        // adPositions refers to the same list object as AppUtils.integerList.
        adPositions = AppUtils.integerList;
        TvADEntry adInfo = TvADEntry.loadADInfo();
        TvADEntry.RecommendBean recommendX = adInfo.getRecommend();
        if (recommendX != null) {
            if (recommendX.getIndex() != null) {
                // The index comes from the stored ad config and must be numeric, or parseInt
                // throws.
                recommendIndex = Integer.parseInt(recommendX.getIndex());
            }
        }
        if (!autoScrollEnabled) {
            autoScrollEnabled = true;
            this.handler.removeMessages(autoScrollMsg);
            this.handler.sendEmptyMessageDelayed(autoScrollMsg, autoScrollDelay);
        }
        // topBg doubles as the build-once flag. Views, adapters and listeners are set up only on
        // the first call that has an inflated root, and only that path marks dataLoaded and calls
        // loadData.
        if (this.topBg == null && rootView != null) {
            AppLogger.d("加载第一页D");
            this.topBg = rootView.findViewById(R.id.top_bg);
            this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
            this.refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
            this.refreshLayout.disableWhenHorizontalMove(true);
            this.refreshLayout.setPtrHandler(this);

            this.loadMoreContainer = rootView.findViewById(R.id.load_more);
            this.recyclerView = rootView.findViewById(R.id.rv_community);
            this.recyclerView.setHasFixedSize(false);
            this.recyclerView.setOverScrollMode(WrapRecyclerView.OVER_SCROLL_NEVER);
            this.loadMoreContainer.setFooterVisibility(View.GONE);

            this.loadMoreContainer.setAutoLoadMore(true);
            this.loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            this.loadMoreContainer.loadMoreFinish(true, false);
            emptyView = new EmptyLayout(getActivity(), this.recyclerView);
            emptyView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The list shows a loading state until applyThemeData switches it to content; retries
            // go through ReloadClickListener.
            emptyView.showLoading();
            emptyView.setOnRetryListener(new ReloadClickListener(this));
            emptyView.setEmptyImage(R.drawable.his_nodata);
            emptyView.setEmptyText("暂无影片");
            View headerView = View.inflate(getActivity(), R.layout.cell_tv_header, null);
            headerTabLayout = headerView.findViewById(R.id.rl_header_tab);
            headerTabRecycler = headerView.findViewById(R.id.wr_header_tab);
            newsFlipper = headerView.findViewById(R.id.vf_news);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerTabRecycler.setLayoutManager(linearLayoutManager);
            navbarAdapter = new NavTabAdapter(getActivity(), navbarTabs,columnName);
            headerTabRecycler.setAdapter(navbarAdapter);
            bannerPager = headerView.findViewById(R.id.vp_title);
            bannerTitle = headerView.findViewById(R.id.tv_title);
            dotManager = headerView.findViewById(R.id.dotmanager);
            View rootHeadView = headerView.findViewById(R.id.rl_head_root);
            this.recyclerView.addHeaderView(headerView);
            this.recyclerView.setItemViewCacheSize(20);
            this.recyclerView.setDrawingCacheEnabled(true);
            this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            ViewGroup.LayoutParams params = rootHeadView.getLayoutParams();
            params.width = AppUtils.getScreenWidth();
            // Header height keeps a 203:375 ratio to the screen width. For example, a width of
            // 1080 gives 1080*203/375 = 584 after integer division.
            params.height = 203 * AppUtils.getScreenWidth() / 375;

            rootHeadView.setLayoutParams(params);
            // The list starts on a LinearLayoutManager. updateSpanLookup casts to
            // GridLayoutManager, so a span lookup only applies while layoutManager holds a grid
            // manager.
            this.listAdapter = new VideoThemeStyleAdapter2(getActivity(), this.themeStyles, this.columnName,"");
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.listAdapter);
            // Set before loadData, so onResume will not rebuild the views even if a request fails.
            this.dataLoaded = true;
            this.loadData();
            this.recyclerView.addOnScrollListener(new ScrollStateListener(this));
        }

    }

    final void onBannerClick(int pos) {
        // Routes by jump_type: 2 opens an album, 3 opens a web view of jump_link, and 4 opens a
        // live channel. Any other value, null included, falls through to the TV detail page. pos
        // must be a valid index into newBanners.
        if (TextUtils.equals(this.newBanners.get(pos).getJump_type(), "2")) {
            HashMap<String, String> m = new HashMap<>();
            m.put("speccial_id", newBanners.get(pos).getJump_news_id());
            m.put("title", newBanners.get(pos).getTitle());
            m.put("column_name", columnName);
            m.put("column_name_id", columnName + "_" + newBanners.get(pos).getJump_news_id());
            m.put("column_name_title", columnName + "_" + newBanners.get(pos).getTitle());
            m.put("column_click_location", "滚动条");
            // For type 2 getSpecial_info() must be non-null; is_new == 1 picks the new album page,
            // and anything else picks the old one.
            if (newBanners.get(pos).getSpecial_info().getIs_new() == 1) {
                m.put("is_new", "新版");
                AllBumNewActivity.startActivity(getActivity(), newBanners.get(pos).getJump_news_id(), columnName);
            } else {
                m.put("is_new", "老版");
                AlbumDetailActivity.startActivity(getActivity(), newBanners.get(pos).getJump_news_id(), columnName);
            }
            UMUpLog.upLog(getActivity(), "click_album_list_item", m);
            return;

        } else if (TextUtils.equals(this.newBanners.get(pos).getJump_type(), "3")) {
            //H5跳转
            HashMap<String, String> maps = new HashMap<>();
            maps.put("click_movice_type", "H5" + newBanners.get(pos).getJump_link());
            UMUpLog.upLog(getActivity(), "click_movie_news_banner", maps);
            MyVideoPlayActivity.startVideoWebView(getActivity(), newBanners.get(pos).getTitle(), newBanners.get(pos).getJump_link());
            return;
        } else if (TextUtils.equals(this.newBanners.get(pos).getJump_type(), "4")) {
            //直播详情
            HashMap<String, String> maps = new HashMap<>();
            maps.put("click_movice_type", "直播" + newBanners.get(pos).getTitle());
            UMUpLog.upLog(getActivity(), "click_movie_news_banner", maps);
            TVLiveActivity.Companion.start(getActivity(),newBanners.get(pos).getJump_news_id(),"","",0);
            return;
        }

        // The default path opens the detail page first, then logs the banner event and two channel
        // events.
        TVParticularsActivity.instens(getActivity(), this.newBanners.get(pos).getJump_news_id());
        HashMap<String, String> map = new HashMap<>();
        map.put("type", this.newBanners.get(pos).getType());
        map.put("movieid", this.newBanners.get(pos).getJump_news_id());
        map.put("column", this.columnName);
        map.put("column_title", this.columnName + "_" + this.newBanners.get(pos).getTitle());
        map.put("title", this.newBanners.get(pos).getTitle());
        map.put("click_movice_type", "TV");
        AppLogger.d("点击---click_movie_cover");
        UMUpLog.upLog(getActivity(), "click_movie_news_banner", map);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("column", this.columnName);
        map2.put("column_channel", this.columnName + "_" + "banner");
        try {
            map2.put("newsid", this.newBanners.get(pos).getJump_news_id());
            map2.put("video_title", this.newBanners.get(pos).getTitle());
            map2.put("video_all", this.columnName + "_" + "news" + "_" + "banner" + "_" + this.newBanners.get(pos).getTitle());
            UMUpLog.upLog(getActivity(), "home_column_channel_click", map2);
            // The second event name adds a lowercased form of the converted column name. Any
            // exception in this block is swallowed, so the navigation already started is
            // unaffected.
            UMUpLog.upLog(getActivity(), "home_column_channel_click" + "_" + StringHelper.convert(this.columnName, "").toLowerCase(), map2);
        } catch (Exception e) {
        }
    }

    static void dispatchInsertAds(TvFragment fragment, ArrayList<TVSectionList> itemBeans, ArrayList<TVSectionList> sections) {
        fragment.insertAds(itemBeans, sections);
    }

    static void dispatchSpanLookup(TvFragment fragment, int columnCount, int sectionSize, int adsSize) {
        fragment.updateSpanLookup(columnCount, sectionSize, adsSize);
    }

    static void dispatchBannerPager(TvFragment fragment, ArrayList<BannerList> banners) {
        fragment.setupBannerPager(banners);
    }

    static void dispatchScrollToColumn(TvFragment fragment, RecyclerView recyclerView, int position) {
        fragment.scrollToColumn(recyclerView, position);
    }

    /**
     * Column id and name travel in the arguments bundle, where onCreateView reads them.
     */
    public static TvFragment newInstance(String columnId, String columnName, int selectedIndex) {
        TvFragment fragment = new TvFragment(selectedIndex);
        Bundle args = new Bundle();
        args.putString("column_id", columnId);
        args.putString("column_name", columnName);
        fragment.setArguments(args);
        return fragment;
    }

    void applyThemeData(TVThmeListBean data) {
        // A missing or empty tab list hides the tab strip. Otherwise the same list instance handed
        // to NavTabAdapter is cleared and refilled before the adapter is notified.
        if (data.getNavbar_list() == null || data.getNavbar_list().size() == 0) {
            this.headerTabLayout.setVisibility(View.GONE);
        } else {
            navbarTabs.clear();
            navbarTabs.addAll(data.getNavbar_list());
            headerTabLayout.setVisibility(View.VISIBLE);
            if (navbarAdapter != null) {
                navbarAdapter.notifyDataSetChanged();
            }
        }
        // Stores both banner lists, posts bannerMsg for immediate handling, and restarts the
        // auto-scroll countdown from the full delay.
        this.banners = data.getBanner_list();
        this.newBanners = data.getNew_banner_list();
        this.handler.sendEmptyMessageDelayed(bannerMsg, 0);
        this.handler.removeMessages(autoScrollMsg);
        this.handler.sendEmptyMessageDelayed(autoScrollMsg, this.autoScrollDelay);
        // Requires loadFirstPage to have built emptyView and headerTabLayout.
        this.emptyView.showContent();
    }

    void insertAds(ArrayList<TVSectionList> itemBeans, ArrayList<TVSectionList> sections) {
        // An empty itemBeans makes the modulo throw ArithmeticException, which the empty catch
        // swallows, so no ad is requested.
        try {
            if (adPositions != null && adPositions.size() != 0) {
                for (int i = 0; i < adPositions.size(); i++) {
                    // With n sections and k items, only positions in [n - n%k - k, n - n%k)
                    // qualify, which is the last full block of k. For example, n=10 and k=4 give
                    // positions 4 to 7.
                    if (sections.size() - sections.size() % itemBeans.size() - itemBeans.size() <= adPositions.get(i) && adPositions.get(i) < sections.size() - sections.size() % itemBeans.size()) {
                        Integer pos = adPositions.get(i);
                        // Each qualifying position makes its own ad request, and its
                        // AdInsertCallback holds that position and both lists.
                        ADColumnUtils.ins().loadColumnAdList(getActivity(), new AdInsertCallback(this, pos, sections, itemBeans));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    void updateSpanLookup(int columnCount, int sectionSize, int adsSize) {
        try {
            // Two columns use ThemeSpanSizeLookup and any other count uses FeaturedSpanSizeLookup.
            // Any exception, such as a failed cast, is swallowed and the lookup stays unchanged.
            if (columnCount == 2) {
                ((GridLayoutManager) this.layoutManager).setSpanSizeLookup(new ThemeSpanSizeLookup(this, sectionSize, adsSize, columnCount));
            } else {
                GridLayoutManager grid = (GridLayoutManager) this.layoutManager;
                grid.setSpanSizeLookup(new FeaturedSpanSizeLookup(this, adsSize, columnCount));
            }
        } catch (Exception e) {

        }
    }

    void setupBannerPager(ArrayList<BannerList> banners) {
        bannerAdapter = new BannerPagerAdapter2(getActivity(), banners, columnName);
        bannerPager.setAdapter(bannerAdapter);
        // banners needs at least one entry: the title shows the first banner's title, left blank
        // when that title is "ad".
        bannerTitle.setText(TextUtils.equals(banners.get(0).getTitle(),"ad")?"":banners.get(0).getTitle());
        // One dot per banner, with the first one marked.
        dotManager.setDotsView(getContext(), banners.size());
        dotManager.setDotPosition(0);
        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, banners));
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    void scrollToColumn(RecyclerView recyclerView, int position) {
        // begin and end are the adapter positions of the first and last attached children.
        int begin = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int end = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < begin) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= end) {
            // Converts the position to a child index and scrolls by that child's top to bring it
            // to the top edge. For example, with 5 to 12 visible, position 8 is child 3.
            int top = position - begin;
            if (top >= 0) {
                if (top < recyclerView.getChildCount()) {
                    int top1 = recyclerView.getChildAt(top).getTop();
                    recyclerView.smoothScrollBy(0, top1);
                }
            }
        } else {
            // smoothScrollToPosition only brings the item into view, so the target is also
            // recorded in pendingScrollPos.
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPos = position;
            pendingScroll = true;
        }
    }

    /**
     * Parsed in loadFirstPage from the recommend entry of TvADEntry; it stays 0 when that entry or
     * its index is missing.
     */
    int recommendIndex;
    private boolean dataLoaded;
    /**
     * Registered with EvtRunManager in loadFirstPage and removed in onDestroy.
     */
    EventListener eventCallback;
    /**
     * columnItemCallback answers getItemTVList, columnListCallback answers getColumntList pages,
     * and moreCallback answers getListbyColumnt pages after listOffset.
     */
    HttpCallback columnItemCallback;
    HttpCallback columnListCallback;
    HttpCallback moreCallback;
}
