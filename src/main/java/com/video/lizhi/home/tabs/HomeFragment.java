/*
 * Builds the home screen: a tab strip over a ViewPager of feed pages, with the tab list fetched
 * from the server. onCreateView inflates and caches the layout once. It then either requests the
 * tabs through TabsRequestCallback or, when the "applock" preference is 1 (its default), sets the
 * still-empty page adapter. The callback stores the parsed tabs in the shared tabs field and posts
 * a message to messageHandler, and setupTabs turns the tabs into pages and binds the indicator to
 * the pager. The listeners and the navigator adapter in this package read and write this
 * fragment's package-visible fields (tabs, viewPager, tabAdapter, currentPosition) directly.
 */
package com.video.lizhi.home.tabs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_Flvcd;
import com.video.lizhi.server.entry.Tabs;
import com.video.lizhi.server.entry.VideoTabsInfo;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.home.feed.CommunityListFragment;
import com.video.lizhi.home.feed.NineShowListFragment;
import com.video.lizhi.home.feed.ShortMovieListFragment;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private String tag = "HomeFragment";
    ViewPager viewPager;
    TabAdapter tabAdapter;
    /**
     * Pages created by setupTabs, in the same order they are added to tabAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private View rootView, heightView;
    private MagicIndicator magicIndicator;// 滑动 头部indicator
    private ImageView loadingImage;
    View netErrorRoot;
    private RelativeLayout searchLayout;
    /**
     * Passed to SearchActivity on a search tap; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    String searchSource = null;

    ArrayList<VideoTabsInfo> videoTabs;
    /**
     * Server tab list; after setupTabs, tab i and page i describe the same entry.
     * TabsRequestCallback replaces the whole list on a successful response.
     */
    ArrayList<Tabs.DataBean> tabs = new ArrayList<>();
    private final int loadingMessage = 1002;
    private final int errorMessage = 1001;

    /**
     * Index of the last selected page, written by HomeTabPageListener and read back in onResume.
     */
    int currentPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView outlives view re-creation, so inflation, listeners and the tab request run only
        // the first time; later calls return the same view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_home, null);
            heightView = rootView.findViewById(R.id.height);
            // The spacer takes the status bar's height because the status bar is made translucent
            // and content would otherwise draw under it.
            heightView.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity());
            searchLayout = rootView.findViewById(R.id.search_rel);
            searchLayout.setOnClickListener(new HomeSearchClickListener(this));
            if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
                searchLayout.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.GONE);
            }

            loadingImage = rootView.findViewById(R.id.iv_loding);
            magicIndicator = rootView.findViewById(R.id.magic_indicator);
            viewPager = rootView.findViewById(R.id.tabs_viewpager);
            netErrorRoot = rootView.findViewById(R.id.net_error_root);
            tabAdapter = new TabAdapter(getChildFragmentManager());
            viewPager.addOnPageChangeListener(new HomeTabPageListener(this));
            // With applock left at its default of 1 no request is made, so tabs stays empty and
            // the pager gets an adapter with no pages.
            if (PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
                API_Flvcd.ins().getVideoTabs("", new TabsRequestCallback(this));
            } else {
                viewPager.setAdapter(tabAdapter);
            }
        }
        StatusBarUtil.setTranslucent(getActivity());
        // The retry listener is set on every call, including when the cached view is returned.
        netErrorRoot.setOnClickListener(new TabsRetryClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the lookup, e.g. currentPosition 3 with only 3 tabs, or an empty list before the
        // tabs arrive, so get() is never called out of range.
        if (tabs != null && tabs.size() > currentPosition) {
            PlayState.currentVideoType = tabs.get(currentPosition).getVideoType();
            AppLogger.debug("onResumeposition2====" + currentPosition + "=====" + tabs.get(currentPosition).getVideoType());
        }
    }

    /**
     * 初始化Tab
     */
    final void setupTabs() {
        // The navigator is set up before the empty check, so the indicator is bound to the pager
        // even when there are no tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            // Styles -1, -2 and -3 each map to a page type; any other style adds no page and its
            // tab is dropped, so page indices stay in line with tab indices.
            if (tabs.get(i).getStyle() == -1) {
                ShortMovieListFragment itemFragment = ShortMovieListFragment.newInstance(tabs.get(i).getName(), tabs.get(i).getVideoType());
                fragments.add(itemFragment);
                tabAdapter.addFragment(itemFragment, tabs.get(i).getName());
            } else if (tabs.get(i).getStyle() == -2) {
                NineShowListFragment nineShowFragment = NineShowListFragment.newInstance("颜值_热点");
                fragments.add(nineShowFragment);
                tabAdapter.addFragment(nineShowFragment, tabs.get(i).getName());
            } else if (tabs.get(i).getStyle() == -3) {
                CommunityListFragment communityFragment = CommunityListFragment.newInstance("交友");
                fragments.add(communityFragment);
                tabAdapter.addFragment(communityFragment, tabs.get(i).getName());
            } else {
                tabs.remove(i);
                // Steps back so the tab that shifts into slot i is checked next; for styles [-1,
                // 5, -2], the 5 at index 1 is removed, i returns to 1 and the -2 is handled,
                // giving two tabs and two pages.
                i--;
            }
            viewPager.setAdapter(tabAdapter);
            magicIndicator.b(0);
            viewPager.setCurrentItem(0);
        }
        // Notified after the loop so the navigator sees the final tab count, which removals may
        // have lowered.
        navigatorAdapter.notifyDataSetChanged();
        loadingImage.setVisibility(View.GONE);

    }

    /**
     * Built with this fragment; TabsRequestCallback posts message 1002 to it after parsing a
     * response and 1001 on failure.
     */
    Handler messageHandler = new HomeHandler(this);


}
