/*
 * Hosts a tab ViewPager page whose view is inflated once. The page is shifted up by the status bar
 * height so it draws underneath the status bar, and the fragment sends an event to EventManager
 * each time it resumes.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.R;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookCityFragment extends BaseFragment {

    private View rootView;
    private ViewPager tabsViewPager;
    private TabAdapter tabAdapter;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter navigatorAdapter;
    private String fragmentName = "YanzhiJiaoyouFragment";
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is cached, so setup runs once per fragment instance even if onCreateView is
        // called again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_bookcity, null);
            tabsViewPager = rootView.findViewById(R.id.tabs_viewpager);
            tabAdapter = new TabAdapter(getChildFragmentManager());
            // The cast requires the ViewPager's parent in fragment_bookcity to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams tabsViewPageLp = (RelativeLayout.LayoutParams) tabsViewPager.getLayoutParams();
            // A negative top margin equal to the status bar height pulls the pager under the
            // status bar.
            tabsViewPageLp.setMargins(0, -StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
            setupTabs();
        }
        return rootView;
    }

    private void setupTabs() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first one, so listeners get the event each time this
        // page comes back into view.
        EventManager.getInstance().sendEvent(328293, 0, 0, null);
    }
}
