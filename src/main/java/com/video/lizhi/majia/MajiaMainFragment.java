/*
 * Fragment that shows a tab bar over a ViewPager of TvCategoryFragment pages. onCreateView
 * inflates the layout once and requests the tab list. The response goes to TabListResponse, which
 * filters the tabs and calls populateTabs. populateTabs attaches a CommonNavigator built from
 * TabNavigatorAdapter, binds it to the pager, and adds one page per tab. The pager and the
 * indicator both take their order from the same tab list, so title index i maps to page i.
 */
package com.video.lizhi.majia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.adapter.TabAdapter;

public class MajiaMainFragment extends BaseFragment {
    /**
     * Passed as the request tag to getVideoTabList.
     */
    private final String TAG = "MajiaMainFragment";

    private View rootView;

    ViewPager viewPager;
    private TabAdapter tabAdapter;
    private MagicIndicator indicator;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached. If onCreateView runs again on this instance, it returns the
        // same view without re-inflating or requesting the tabs a second time.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.activity_majia, null);

            View titleView = rootView.findViewById(R.id.im_title);
            // The title view's height is set to the status bar height.
            titleView.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity());

            indicator = rootView.findViewById(R.id.magic_indicator);
            viewPager = rootView.findViewById(R.id.tabs_viewpager);

            tabAdapter = new TabAdapter(getChildFragmentManager());
            // dataCallback is a field initializer, so it already exists when onCreateView runs and
            // is never null here.
            API_GameVideo.ins().getVideoTabList(TAG, dataCallback);
        }
        return rootView;
    }

    HttpCallback dataCallback = new TabListResponse(this);

    /**
     * Called by TabListResponse after filtering. With a null or empty tab list, the indicator is
     * still set up but the pager gets no adapter, so no pages appear.
     */
    void populateTabs(VideoTab tab) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, tab));

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        if (tab != null && tab.getList().size() != 0) {
            for (int i = 0; i < tab.getList().size(); i++) {
                // Each page is created from its tab's news type and name, and the same name
                // becomes the page title in tabAdapter.
                TvCategoryFragment mMainFragment = TvCategoryFragment.newInstance(tab.getList().get(i).getNews_type(), tab.getList().get(i).getName());
                tabAdapter.addFragment(mMainFragment, tab.getList().get(i).getName());
            }
            viewPager.setAdapter(tabAdapter);
        }

    }


}
