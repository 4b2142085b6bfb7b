/*
 * Forwards the banner list that ADBannerUtils delivers straight to the owning TvFragment, which
 * builds its banner pager from it.
 */
package com.video.lizhi.home.feed;

import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.ad.ADBannerUtils;

import java.util.ArrayList;

class BannerLoadListener implements ADBannerUtils.LoadList {
    final TvFragment owner;

    BannerLoadListener(TvFragment owner) {
        this.owner = owner;
    }

    @Override
    public void getList(ArrayList<BannerList> videoModels) {
        owner.setupBannerPager(videoModels);
    }
}
