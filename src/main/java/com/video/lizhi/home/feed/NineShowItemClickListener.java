/*
 * When a grid item is tapped, an analytics event nineshow_liveroom is logged, with the item's rid
 * as "title" and the fragment's column name as "type". position indexes items directly, so adapter
 * positions are taken to match the list one to one.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class NineShowItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final NineShowFragment fragment;

    NineShowItemClickListener(NineShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("title", this.fragment.items.get(position).getRid());
        mHashMap.put("type", this.fragment.columnName);
        UMUpLog.upLog(this.fragment.getActivity(), "nineshow_liveroom", mHashMap);
    }
}
