/*
 * Applies a rank-time choice from the popup by showing the chosen text in the discover bar, asking
 * the rank fragment to refresh and logging the choice.
 */
package com.video.lizhi.discover;

import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.views.popup.RankTimePopup;

import java.util.HashMap;

class RankTimeSelectListener implements RankTimePopup.IndustryCallBack {
    final RankTimeClickListener parent;

    RankTimeSelectListener(RankTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void IndusCallBack(String str) {
        parent.fragment.rankTimeText.setText(str);
        // rankFragment is non-null only after DiscoverFragment.setupTabs has created the tabs.
        parent.fragment.rankFragment.postRefreshEvent();
        HashMap<String, String> params = new HashMap<>();
        params.put("time", str);
        UMUpLog.upLog(parent.fragment.getActivity(), "rank_time_select", params);
    }
}
