/*
 * Handles taps on TvLiveFragment2's channel list. It records the tapped channel's cp id, sets
 * which child is highlighted and logs a "change_tv_channel" event. It then plays the channel
 * through the fragment's callback when the host activity is TVLiveActivity, and otherwise starts
 * TVLiveActivity.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.server.entry.TvBean;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ChannelItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {


    ChannelItemClickListener(TvLiveFragment2 fragment) {
        this.fragment = fragment;
    }

    private final TvLiveFragment2 fragment;

    @Override
    public void onItemClick(View view, int position, long arg2) {
        // Rapid repeat taps are dropped before any state changes.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (fragment.subMenuList == null) {
            return;
        }
        // A channel with no current program shows a toast and returns, leaving the fragment's cpId
        // unchanged.
        if (fragment.subMenuList.get(position) != null && fragment.subMenuList.get(position).getNow() != null) {
            fragment.cpId = fragment.subMenuList.get(position).getNow().getCp_id();
        } else {
            ToastUtil.showBottomToast("节目异常，请稍候重试");
            return;
        }
        AppLogger.d("devtag", "cp_id=" + fragment.cpId + ",name=" + fragment.title);
        AppLogger.d("childId", fragment.cpId);
        // With an empty title, the highlight follows the current program's vid; otherwise the
        // highlight is cleared.
        if (TextUtils.isEmpty(fragment.title)) {
            fragment.rightAdapter.setChildId(fragment.subMenuList.get(position).getNow().getVid());
        } else {
            fragment.rightAdapter.setChildId("");
        }
        HashMap<String, String> map = new HashMap<>();
        // Combines the category title and the channel title. For example, currentSubId "A" and
        // title "B" give "A_B".
        map.put("channel_item", fragment.currentSubId + "_" + fragment.subMenuList.get(position).getTitle());
        map.put("itm", "" + fragment.subMenuList.get(position).getTitle());
        UMUpLog.upLog(fragment.getActivity(), "change_tv_channel", map);
        // When the fragment already sits inside TVLiveActivity, the callback switches the channel
        // in place instead of opening another player screen.
        if (fragment.getActivity().getClass().getName().contains("TVLiveActivity")) {
            fragment.callback.onSubMenuSelected(fragment.cpId, fragment.subMenuList.get(position).getVid(), String.valueOf(fragment.subMenuList.get(position).getIs_collect()), position);
        } else {
            TVLiveActivity.Companion.start(fragment.getActivity(), fragment.subMenuList.get(position).getVid(), fragment.parentId, String.valueOf(fragment.subMenuList.get(position).getIs_collect()), position);
        }
    }
}
