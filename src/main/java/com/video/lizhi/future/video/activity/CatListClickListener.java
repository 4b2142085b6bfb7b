/*
 * Handles a tap on a category tab in VideoToplistActivity. It stores the chosen index and key on
 * the activity, repaints the tab adapter with the new selection and logs the click. It then shows
 * the loading state and requests that category's ranking through API_TV, whose result goes to the
 * activity's dataCallBack.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.TvDetailSignBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class CatListClickListener implements com.nextjoy.library.widget.recycle.BaseRecyclerAdapter.OnItemClickListener {
    final VideoToplistActivity activity;

    CatListClickListener(VideoToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        activity.checkPosition = position;
        activity.key = activity.tab_ads_name.get(activity.checkPosition).getList_name();
        activity.tvTopListAdapter.setSelectedIndex(activity.checkPosition);
        activity.tvTopListAdapter.notifyDataSetChanged();
        //点击切换top
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("value", activity.tab_ads_name.get(position).getList_name());//值
        // Shifted to one-based for the log, so index 0 is logged as position "1" and des
        // "1_<name>"; the name is then read back with position - 1.
        position ++;
        map2.put("position", position + "");
        map2.put("des", position + "_" + activity.tab_ads_name.get(position -1).getList_name());
        UMUpLog.upLog(activity, "click_catlist_checktop", map2);
        //点击之后加载数据
        activity.emptyLayout.showLoading();
        if(!TextUtils.isEmpty(activity.key)) {
            // The key's last character is dropped before the request, so a key "Hot1" is sent as
            // "Hot". An empty key skips the request and leaves the loading view showing.
            API_TV.ins().getCatRankList(activity.TAG, activity.news_id, activity.key.substring(0, activity.key.length() - 1), activity.dataCallBack);
        }
    }
}
