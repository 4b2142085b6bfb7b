/*
 * Relays channel menu choices from TvLiveFragment2 into TVLiveActivity. A submenu choice stores
 * the ids, collect state and position, returns the pager to its first page and reloads the program
 * list. A top-level choice only refreshes the collect icon.
 */
package com.video.lizhi.future.video.activity

import com.video.lizhi.home.feed.TvLiveFragment2

/**
 * 频道选择监听器
 */
class TvLiveChannelListener(val activity: TVLiveActivity) : TvLiveFragment2.TvLiveCallback {
    fun onChannelSelected(cpid: String?, vid: String?, iscollect: String, myposition: Int) {
        activity.Iscollect = iscollect
        // Appending an empty string turns a null id into the text "null" instead of throwing.
        activity.vid = vid + ""
        activity.cpid = cpid + ""
        activity.myposition = myposition
        activity.pg_tv_view!!.currentItem = 0
        activity.setTileColor(0)
        activity.liveFragmentShowRoot!!.reloadProgram(vid, activity.Iscollect)
    }

    override fun onSubMenuSelected(cpid: String?, vid: String?, iscollect: String?, position: Int?) {
        onChannelSelected(cpid, vid, iscollect!!, position!!)
    }

    override fun onMenuSelected(vid: String?) {
        activity.liveFragmentShowRoot!!.updateCollectIcon(vid)
    }

}
