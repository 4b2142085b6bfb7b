/*
 * When a live-room card is tapped, logs an analytics event with that room's rid and the fragment's
 * column name, then opens a fixed page in GeneralWebActivity.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class HotRoomClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final NineShowListFragment owner;

    HotRoomClickListener(NineShowListFragment fragment) {
        owner = fragment;
    }


    @Override
    public void onItemClick(View view, int postion, long id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", owner.hotList.get(postion).getRid());
        map.put("type", owner.columnName);
        UMUpLog.upLog(owner.getActivity(), "nineshow_liveroom", map);
        // The same page opens whichever room was tapped; only the logged rid differs.
        GeneralWebActivity.start(owner.getActivity(), "九秀直播", "https://h5.9xiu.com/?urlType=h5&nopost=true&jxiusr=YOUR_PARTNER_ID");
    }
}
