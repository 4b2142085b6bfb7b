/*
 * Only onPageSelected does work. When the pager settles on a tab, it asks a TvFragment page to
 * load its first page and shows that tab's default search text. It then records the tab as
 * current, refreshes the navigator adapter, logs the tab name and resets PlayState.position to -1.
 */
package com.video.lizhi.home.feed;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final VideoTabFragment fragment;

    TabPageChangeListener(VideoTabFragment videoTabFragment) {
        this.fragment = videoTabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // The type check reads the fragments list, but the call goes through pagerAdapter.getItem,
        // so both must hold the same page at index i.
        if (this.fragment.fragments.get(i) instanceof TvFragment) {
            ((TvFragment) this.fragment.pagerAdapter.getItem(i)).loadFirstPage();
        }
        // videoTab's list must have an entry at i, since this lookup sits outside the try below.
        this.fragment.searchTitle.setText(((VideoTab.ListBean) this.fragment.videoTab.getList().get(i)).getSearch_default_text());
        this.fragment.currentTab = i;
        this.fragment.navigatorAdapter.b();
        // Failures while building or sending the log are swallowed, so the position reset below
        // still runs.
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", ((VideoTab.ListBean) this.fragment.videoTab.getList().get(i)).getName());
            AppLogger.print("精彩1", ((VideoTab.ListBean) this.fragment.videoTab.getList().get(i)).getName());
            UMUpLog.upLog(this.fragment.getActivity(), "home_top_tab", hashMap);
        } catch (Exception unused) {
        }
        PlayState.position = -1;
        AppLogger.d("position2====-1");
    }
}
