/*
 * Handles taps on TvLiveFragment2's category list. It records the tapped category's position,
 * title and vid, highlights it, and requests its channel list, which liveListHandler applies.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.api.API_Live;

class LiveMenuItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {


    LiveMenuItemClickListener(TvLiveFragment2 fragment) {
        this.fragment = fragment;
    }

    private final TvLiveFragment2 fragment;

    @Override
    public void onItemClick(View view, int position, long arg2) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // currentPosition is what NextChannelClickListener reads to find the following category.
        fragment.currentPosition = position;
        fragment.currentSubId = fragment.menuList.get(position).getTitle();
        fragment.parentId = fragment.menuList.get(position).getVid();
        fragment.leftAdapter.setSelected(position);
        API_Live.ins().getLiveList("TVLiveFragment", fragment.menuList.get(position).getVid(), fragment.liveListHandler);
    }
}
