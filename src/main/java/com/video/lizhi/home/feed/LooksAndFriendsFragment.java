/*
 * Shows a two-tab screen: a ViewPager holding a NineShowListFragment and a CommunityListFragment,
 * with a MagicIndicator strip above it. onCreateView inflates the layout once and keeps it in
 * rootView, so later calls reuse the same view tree and tabs. initTabs attaches a
 * TabNavigatorAdapter to the indicator; that adapter reads tabTitles for the tab count and labels.
 * It then binds the indicator to the pager so the two move together.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class LooksAndFriendsFragment extends BaseFragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and tabs are built only on the first call; a recreated view gets the cached
        // tree back instead of adding the fragments a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yanzhijiaoyou, null);
            // Sizes the spacer view to the status bar height so the tabs start below it.
            rootView.findViewById(R.id.height).getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity());
            magicIndicator = rootView.findViewById(R.id.magic_indicator);
            viewPager = rootView.findViewById(R.id.tabs_viewpager);
            tabAdapter = new TabAdapter(getChildFragmentManager());
            initTabs();
        }
        return rootView;
    }

    private MagicIndicator magicIndicator;
    ViewPager viewPager;

    private TabAdapter tabAdapter;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter navigatorAdapter;
    private String unusedTag = "YanzhiJiaoyouFragment";
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * TabNavigatorAdapter takes its tab count and labels from this array, so it has to stay in
     * step with the two fragments added in initTabs.
     */
    String[] tabTitles = {"颜值", "交友"};

    private void initTabs() {
        commonNavigator = new CommonNavigator(getContext());
        // The listener added here has empty callbacks; ViewPagerHelper.bind below is what keeps
        // the indicator in sync with paging.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
        navigatorAdapter = new TabNavigatorAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        Fragment currentFragment = NineShowListFragment.newInstance("颜值");
        Fragment lastFragment = CommunityListFragment.newInstance("交友");
        tabFragments.add(((NineShowListFragment) currentFragment));
        tabFragments.add(((CommunityListFragment) lastFragment));
        tabAdapter.addFragment(currentFragment, "颜值");
        tabAdapter.addFragment(lastFragment, "交友");
        viewPager.setAdapter(tabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
