/*
 * Reacts to banner pager page changes for a TvFragment. When an item with adtype "3" comes into
 * view while the fragment is visible and resumed, it logs an analytics event. It also updates the
 * caption and dot indicator and re-arms the owner's handler timers. Pager positions can run past
 * the list size, so each lookup wraps with position modulo banners.size(). The list must therefore
 * be non-empty.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final TvFragment owner;
    final ArrayList banners;

    BannerPageChangeListener(TvFragment owner, ArrayList banners) {
        this.owner = owner;
        this.banners = banners;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A banner impression is only counted while the user can actually see a resumed fragment.
        if (owner.visibleToUser && owner.isResumed()) {
            if (!TextUtils.isEmpty(((BannerList) banners.get(position % banners.size())).getAdtype()) && TextUtils.equals("3", ((BannerList) banners.get(position % banners.size())).getAdtype())) {
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(((BannerList) banners.get(position % banners.size())).getTitle())) {
                    map.put("title", ((BannerList) banners.get(position % banners.size())).getTitle());
                } else {
                    map.put("title", "empty");
                }
                AppLogger.print("devlog", "-------" + ((BannerList) banners.get(position % banners.size())).getTitle());
                UMUpLog.upLog(owner.getActivity(), "ad_banner_show", map);
            }
        }
        // Once the pager has moved past the first lap (e.g. position 5 with 3 banners), message
        // -401 is rescheduled 300 ms out, replacing any pending one.
        if (position >= banners.size()) {
            owner.handler.removeMessages(-401);
            owner.handler.sendEmptyMessageDelayed(-401, 300);
        }
        int data = position % banners.size();
        // A title that is literally "ad" is shown as blank text.
        owner.bannerTitle.setText(TextUtils.equals(((BannerList) banners.get(data)).getTitle(), "ad") ? "" : ((BannerList) banners.get(data)).getTitle());
        owner.dotManager.setDotPosition(data);
        // Removing before sending keeps at most one pending 401 message, so its 5 s delay restarts
        // from every page change.
        owner.handler.removeMessages(401);
        owner.handler.sendEmptyMessageDelayed(401, 5000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
