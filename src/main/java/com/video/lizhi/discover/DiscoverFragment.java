/*
 * Hosts the discover screen: a search bar, a tab strip and a pager with three child fragments
 * (album list, all videos, rank). onCreateView builds the view once, fills tabTitles and then
 * calls setupTabs. setupTabs binds the indicator to the pager and adds the fragments in the same
 * order as the titles, so indexes 0, 1 and 2 mean the same tab to the navigator, the page listener
 * and the event listener. The rank-time bar is shown only while tab 2 is selected, and its popup
 * reaches the rank fragment through rankFragment.
 */
package com.video.lizhi.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.SkipListBean;
import com.video.lizhi.home.feed.AllVideoFragment;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发现页面容器
 * 使用MagicIndicator + Fragment
 */
public class DiscoverFragment extends BaseFragment {
    private View rootView;
    private MagicIndicator magicIndicator;
    /**
     * Package-visible so the tab listeners and the event listener can switch pages.
     */
    ViewPager tabViewPager;
    private TabAdapter tabAdapter;
    private CommonNavigator navigator;
    private CommonNavigatorAdapter navigatorAdapter;
    private RelativeLayout searchLayout;
    TextView rankTimeText;
    View rankLayout;
    /**
     * Set by setupTabs and left null if setupTabs returns early; the rank-time selection calls
     * into it.
     */
    RankFragment rankFragment;
    private String tag = "DiscoverFragment";
    /**
     * Drives both the tab count and each tab's text, so its order must match the fragment order in
     * setupTabs.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    EventListener eventListener = new DiscoverEventListener(this);

    /**
     * Needs magicIndicator, tabViewPager and tabAdapter already assigned, so it runs after
     * onCreateView has found them.
     */
    private void setupTabs() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        navigator = new CommonNavigator(getContext());
        navigatorAdapter = new TabNavigatorAdapter(this);

        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, tabViewPager);

        // With no titles, the navigator is still bound but the pager gets no adapter and no child
        // fragments are created.
        if (tabTitles == null || tabTitles.size() == 0) {
            return;
        }

        AlbumListFragment albumListFragment = AlbumListFragment.newInstance();
        AllVideoFragment allVideoFragment = AllVideoFragment.newInstance((SkipListBean) null);
        rankFragment = RankFragment.newInstance();

        // The second argument is a fixed label, not the visible title; tab text comes from
        // tabTitles through TabNavigatorAdapter.
        tabAdapter.addFragment(albumListFragment, "1");
        tabAdapter.addFragment(allVideoFragment, "2");
        tabAdapter.addFragment(rankFragment, "3");

        tabViewPager.setAdapter(tabAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and cached, so the analytics event and the event registration happen only on
        // the first creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discover, null);
            HashMap<String, String> params = new HashMap<>();
            params.put("tabname", "片库");
            UMUpLog.upLog(getActivity(), "click_discover_tab", params);
            rankTimeText = rootView.findViewById(R.id.tv_rank_time);
            rankLayout = rootView.findViewById(R.id.ll_rank_root);

            ImageView searchIco = rootView.findViewById(R.id.search_ico);
            if (AppUtils.isDarkMode(getActivity())) {
                searchIco.setBackgroundResource(R.drawable.ic_search_w);
            }else {
                searchIco.setBackgroundResource(R.drawable.ic_search);
            }

            rankLayout.setOnClickListener(new RankTimeClickListener(this));
            rankLayout.setVisibility(View.GONE);
            int statusBarHeight = AppUtils.getStatusBarHeight(getActivity());
            ImageView tabar = rootView.findViewById(R.id.tabar);
            ViewGroup.LayoutParams layoutParams = tabar.getLayoutParams();
            // Sets the tabar view's height to the status bar height.
            layoutParams.height = statusBarHeight;

            searchLayout = rootView.findViewById(R.id.rel_search);
            magicIndicator = rootView.findViewById(R.id.magic_indicator);
            tabViewPager = rootView.findViewById(R.id.tabs_viewpager);
            tabAdapter = new TabAdapter(getChildFragmentManager());

            // Filled before setupTabs reads them; adding them afterwards would leave the pager
            // without fragments.
            tabTitles.add("专题");
            tabTitles.add("片库");
            tabTitles.add("榜单");
            setupTabs();

            searchLayout.setOnClickListener(new SearchClickListener(this));

            tabViewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            // Paired with the removal in onDestroy.
            EvtRunManager.Companion.startEvent(eventListener);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(eventListener);
    }
}
