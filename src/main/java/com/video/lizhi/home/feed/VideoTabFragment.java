/*
 * Builds the home video screen: a header with search, history, download and sort entries above a
 * ViewPager of channel tabs driven by a MagicIndicator. onCreateView builds the header once,
 * applies optional remote header images, requests the tab types through tabListCallback, registers
 * eventListener with EvtRunManager and shows the first saved search term. bindTabs turns a
 * VideoTab into indicator colors, an indicator adapter and one page fragment per tab chosen by tab
 * name, then selects the start tab. onResume resends the tab request while the error background is
 * visible, and onDestroy unregisters the event listener.
 */
package com.video.lizhi.home.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.AppSplashImageBean;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.adapter.CalanderFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoTabFragment extends BaseFragment {
    /**
     * Static, so its value is shared by every instance of this fragment.
     */
    static boolean isFirstRun = true;

    String tag = "VideoFragment";
    private View rootView;
    TextView searchTitle;
    CalanderFragmentAdapter pagerAdapter;
    /**
     * The list pagerAdapter pages over; bindTabs clears and refills it in place, one entry per tab
     * in tab order.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private RelativeLayout historyLayout;
    private RelativeLayout downloadLayout;
    ImageView ivShadow;
    View loadingPd;
    private String searchDateList;
    private String[] searchDates = {};
    private String lastSearchDate = "";
    int currentTab = 0;
    RelativeLayout searchLayout;
    ViewPager viewPager;
    private MagicIndicator magicIndicator;
    CommonNavigator navigator;
    VideoTab videoTab;
    /**
     * True until the first bindTabs run picks the starting tab; later runs restore selectedIndex
     * instead.
     */
    private boolean firstLoad = true;
    String selectedColor;
    String normalColor;
    /**
     * Placed in the pager at selectedIndex instead of a new fragment when the tabs are rebuilt.
     */
    Fragment placeholderFragment;
    private ImageView ivMore;
    /**
     * -1 marks no tab, so bindTabs creates a new fragment for every tab.
     */
    int selectedIndex = -1;
    CommonNavigatorAdapter navigatorAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views, listeners, event registration and the tab request are set up once; later calls
        // reuse rootView, so neither the request nor the EvtRunManager registration repeats.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video, null);
            searchTitle = rootView.findViewById(R.id.search_title);
            loadingPd = rootView.findViewById(R.id.loding_pd);
            ivLoading = rootView.findViewById(R.id.iv_loding);
            ivShadow = rootView.findViewById(R.id.iv_yinying);
            ivHistory = rootView.findViewById(R.id.iv_history);
            ivDownload = rootView.findViewById(R.id.iv_download);
            ivMore = rootView.findViewById(R.id.iv_more);
            topBgImage = rootView.findViewById(R.id.top_wite);
            topBg = rootView.findViewById(R.id.top_bg);
            View v_titlebar = rootView.findViewById(R.id.v_titlebar);
            errorBg = rootView.findViewById(R.id.error_bg);
            topRl = rootView.findViewById(R.id.top_rl);
            View llPaixu = rootView.findViewById(R.id.ll_paixu);
            // Header image height is the status bar height plus 98dp in pixels; for example, a
            // 24px status bar at density 3 gives 24 + 294 = 318px.
            topBgImage.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(98.0F, getActivity());
            ViewGroup.LayoutParams layoutParams = v_titlebar.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(getActivity());
            v_titlebar.setLayoutParams(layoutParams);
            magicIndicator = rootView.findViewById(R.id.magic_indicator);
            viewPager = rootView.findViewById(R.id.tabs_viewpager);
            pagerAdapter = new CalanderFragmentAdapter(getChildFragmentManager(), fragments);
            loadSplashImages();
            searchLayout = rootView.findViewById(R.id.search_rel);
            historyLayout = rootView.findViewById(R.id.rel_history);
            historyLayout.setOnClickListener(new HistoryClickListener(this));
            downloadLayout = rootView.findViewById(R.id.rel_download);
            downloadLayout.setOnClickListener(new DownloadClickListener(this));
            searchLayout.setOnClickListener(new SearchClickListener(this));
            AppLogger.debug("打印加载速度AAA");
            API_GameVideo.ins().getVideoTabListType(tag, tabListCallback);
            EvtRunManager.Companion.startEvent(eventListener);
            // Saved search terms are one string joined by "☆"; the first entry is shown in the
            // search bar and kept in lastSearchDate.
            searchDateList = PreferenceHelper.ins().getStringShareData("search_date_list", "");
            if (!TextUtils.isEmpty(searchDateList)) {
                searchDates = searchDateList.split("☆");
                if (searchDates.length > 0) {
                    String searchText = searchDates[0];
                    setSearchText(searchText);
                    lastSearchDate = searchDates[0];
                }
            }
            llPaixu.setOnClickListener(new SortClickListener(this));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the startEvent call in onCreateView, so the event manager no longer holds this
        // fragment's listener.
        EvtRunManager.Companion.delect(eventListener);
    }

    /**
     * Field initializers run at construction, so this callback and eventListener already exist
     * when onCreateView uses them, though they are declared further down.
     */
    final HttpCallback tabListCallback = new TabConfigResponseCallback(this);

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreateView having already set errorBg.
        if (errorBg.getVisibility() == View.VISIBLE) {
            API_GameVideo.ins().getVideoTabListType(tag, tabListCallback);
        }
        PlayState.currentPlayPosition = -1;
        if (ivMore != null && ivHistory != null) {
            // Runs on every resume, so the header icons follow the current dark-mode setting.
            if (AppUtils.isDarkMode(getActivity())) {
                ivMore.setImageResource(R.drawable.go_sort_w);
                ivHistory.setBackgroundResource(R.drawable.icon_video_history_w);
                ivDownload.setBackgroundResource(R.drawable.icon_video_download_w);
            } else {
                ivMore.setImageResource(R.drawable.go_sort);
                ivHistory.setBackgroundResource(R.drawable.icon_video_history);
                ivDownload.setBackgroundResource(R.drawable.icon_video_download);
            }
        }
    }

    EventListener eventListener = new SearchBarScrollListener(this);
    private ImageView ivHistory;
    private ImageView ivDownload;
    private ImageView topBgImage;
    private LinearLayout topBg;
    View errorBg;
    View topRl;
    private View ivLoading;

    final void loadTabList() {
        API_GameVideo.ins().getVideoTabList(tag, new VideoTabCallback(this));
    }

    /**
     * 按启动配置加载首页顶部的动态图片
     */
    private void loadSplashImages() {
        String stringShareData = PreferenceHelper.ins().getStringShareData("splash_image_result", "");
        // Remote header images are used only when a cached splash config exists and the stored
        // applock value is not 1; a missing applock value defaults to 1 and skips them.
        if (!TextUtils.isEmpty(stringShareData) && PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
            AppSplashImageBean splashImageBean = new Gson().fromJson(stringShareData, AppSplashImageBean.class);
            // It also needs is_show == 1 and all five image URLs non-empty, so the header gets
            // either every remote image or none.
            if (splashImageBean.getIs_show() == 1) {
                if (!TextUtils.isEmpty(splashImageBean.getDynamic_main_bottom_bg()) &&
                        !TextUtils.isEmpty(splashImageBean.getDynamic_main_top_more_icon()) &&
                        !TextUtils.isEmpty(splashImageBean.getDynamic_main_top_shadow_icon()) &&
                        !TextUtils.isEmpty(splashImageBean.getDynamic_main_top_download_icon()) &&
                        !TextUtils.isEmpty(splashImageBean.getDynamic_main_top_history_icon())
                ) {
                    BitmapLoader.ins().loadImage(getActivity(), splashImageBean.getDynamic_main_bottom_bg(), topBgImage);
                    BitmapLoader.ins().loadImage(getActivity(), splashImageBean.getDynamic_main_top_more_icon(), ivMore);
                    BitmapLoader.ins().loadImage(getActivity(), splashImageBean.getDynamic_main_top_shadow_icon(), ivShadow);
                    BitmapLoader.ins().loadImage(getActivity(), splashImageBean.getDynamic_main_top_history_icon(), ivHistory);
                    BitmapLoader.ins().loadImage(getActivity(), splashImageBean.getDynamic_main_top_download_icon(), ivDownload);
                }

            }
        }
    }

    public void setSearchText(String searchText) {
        if (searchTitle != null) {
            searchTitle.setText(searchText);
            searchTitle.clearFocus();
        }
    }


    void bindTabs(VideoTab videoTab1) {
        this.videoTab = videoTab1;
        // With no tabs it returns before touching the indicator or pager, so the previous pages
        // stay; videoTab is still replaced first.
        if (videoTab1 == null || videoTab1.getList().size() == 0) {
            return;
        }
        // The "刷一刷" tab uses PlayState.refreshTabColor and every other tab uses normalTabColor;
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        Integer[] colors = new Integer[videoTab1.getList().size()];
        for (int i = 0; i < videoTab1.getList().size(); i++) {
            if (TextUtils.equals("刷一刷", videoTab1.getList().get(i).getName())) {
                colors[i] = Color.parseColor(PlayState.refreshTabColor);
            } else {
                colors[i] = Color.parseColor(PlayState.normalTabColor);
            }
        }
        selectedColor = PlayState.selectedTabColor;
        normalColor = PlayState.normalTabColor;
        // Nothing is attached to the views if the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            // Logs a "home_top_tab" analytics event only when the first tab is not "刷一刷"; any
            // exception thrown here is ignored and binding continues.
            if (!TextUtils.equals("刷一刷", videoTab1.getList().get(0).getName())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "精选");
                AppLogger.infoFormat("精选1", "精选");
                UMUpLog.upLog(getActivity(), "home_top_tab", map);
            }
        } catch (Exception e) {
        }
        navigator = new CommonNavigator(getContext());
        navigator.setOnScrollChangger(new NavigatorVisibilityListener(this));
        // Removing before adding keeps a single registration of pageChangeListener when bindTabs
        // runs more than once.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        navigatorAdapter = new TabIndicatorAdapter(this, videoTab1, colors);
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        fragments.clear();
        // Pager index i matches indicator index i. The fragment type is picked by name: "刷一刷" gets
        // a ShortMovieListFragment created with -1, "颜值" a NineShowListFragment, "直播" a
        // TvLiveFragment2, and any other name a TvFragment with its column id and index.
        for (int i = 0; i < videoTab1.getList().size(); i++) {
            if (selectedIndex != i) {
                BaseFragment fragment = TextUtils.equals("刷一刷", videoTab1.getList().get(i).getName()) ? ShortMovieListFragment.newInstance("刷一刷", -1) :
                        (TextUtils.equals("颜值", videoTab1.getList().get(i).getName()) ? NineShowListFragment.newInstance("颜值_首页") :
                                (TextUtils.equals("直播", videoTab1.getList().get(i).getName()) ? TvLiveFragment2.newInstance(videoTab1.getList().get(i).getName()) : TvFragment.newInstance(videoTab1.getList().get(i).getColumn_id(), videoTab1.getList().get(i).getName(), i)));
                fragments.add(fragment);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
            } else {
                fragments.add(placeholderFragment);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        // On the first bind, a list whose first tab is "刷一刷" opens on index 1, otherwise on index
        // 0; for example, tabs [刷一刷, A, B] start on A.
        if (firstLoad) {
            firstLoad = false;
            if (TextUtils.equals("刷一刷", videoTab1.getList().get(0).getName())) {
                magicIndicator.b(1);
                viewPager.setCurrentItem(1);
            } else {
                magicIndicator.b(0);
                viewPager.setCurrentItem(0);
            }

        } else {
            // Later binds return to the tab recorded in selectedIndex after the list is rebuilt.
            magicIndicator.b(selectedIndex);
            viewPager.setCurrentItem(selectedIndex);
        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
}
