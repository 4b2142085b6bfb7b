/*
 * When an item in CommunityListFragment is tapped, a nineshow_liveroom event is logged, with the
 * item's rid as "title" and columnName as "type". Each clicked element is cast to
 * NineShowBean.DataBean.HotBean, so the list must hold that type at every clickable position.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SoundItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final CommunityListFragment fragment;

    SoundItemClickListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("title", ((NineShowBean.DataBean.HotBean) this.fragment.items.get(position)).getRid());
        mHashMap.put("type", this.fragment.columnName);
        UMUpLog.upLog(this.fragment.getActivity(), "nineshow_liveroom", mHashMap);
    }
}
