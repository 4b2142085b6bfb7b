/*
 * Receives an ad section loaded through ADColumnUtils, splices it into a TvFragment's section list
 * and refreshes the fragment's list adapter. The insert position never falls inside the last
 * adList.size() entries of the list.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.ad.ADColumnUtils;

import java.util.ArrayList;

class AdInsertCallback implements ADColumnUtils.LoadList {
    final TvFragment fragment;
    final Integer insertIndex;
    final ArrayList list;
    final ArrayList adList;

    AdInsertCallback(  TvFragment fragment,   Integer insertIndex,   ArrayList list,   ArrayList adList) {
        this.fragment = fragment;
        this.insertIndex = insertIndex;
        this.list = list;
        this.adList = adList;
    }

    @Override
    public void getList(TVSectionList model) {
        // A null model means no ad came back, so the list is left unchanged.
        if (model != null) {
            // The position used is the larger of insertIndex and list.size() - adList.size(). With
            // 10 items and 4 ads, an index of 8 stays at 8, but an index of 3 moves to 6.
            if (this.insertIndex > this.list.size() - this.adList.size()) {
                AppLogger.debug("打印广告插入--" + this.insertIndex + "---" + this.list.size() + "---" + this.adList.size());
                this.list.add(this.insertIndex.intValue(), model);
                this.fragment.listAdapter.notifyDataSetChanged();
            } else {
                AppLogger.debug("打印广告插入--" + (this.list.size() - this.adList.size()) + "---" + this.list.size() + "---" + this.adList.size());
                this.list.add(this.list.size() - this.adList.size(), model);
                this.fragment.listAdapter.notifyDataSetChanged();
            }
        }

    }
}
