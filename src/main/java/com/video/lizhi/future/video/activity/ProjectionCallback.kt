/*
 * Handles casting-control callbacks from MySuperPlayerView for TVLiveActivity, which it reaches
 * through the ProjectionMessageListener that created it. Choosing a definition or a device marks
 * the activity as casting, and delect clears that mark and resumes local playback.
 */
package com.video.lizhi.future.video.activity

import android.text.TextUtils
import com.tencent.liteav.demo.play.view.TCVideoQulity
import com.video.lizhi.utils.ToastUtil
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView

/**
 * 投屏播放回调
 */
class ProjectionCallback(val activityHolder: ProjectionMessageListener) : MySuperPlayerView.projetionCallBack {
    override fun selectMalv(def: TCVideoQulity) {
        ToastUtil.showToast("正在为您切换清晰度...")
        // The flag is set before setDefinition, so the onPlayUrlReady that follows in
        // FlvcdUrlCallback only stores the new URL and does not start local playback.
        activityHolder.activity!!.isProjetionPlay = true
        activityHolder.activity!!.liveFragmentShowRoot!!.setDefinition(def.name)
    }

    override fun schedule(progress: Int) {
        if (activityHolder.activity!!.isProjetionPlay) {}
    }

    override fun volume(volume: Int) {
        if (activityHolder.activity!!.isProjetionPlay) {
            if (volume <= 100 && volume >= 0) {
                val postion = volume / 5
            }
        }
    }

    override fun backDeiv(quality: TCVideoQulity) {
        activityHolder.activity!!.isProjetionPlay = true
    }

    override fun selectDeiv() {
        activityHolder.activity!!.isProjetionPlay = true
    }

    /**
     * Clearing the flag first lets onPlayUrlReady start local playback again with the last stored
     * URL and definition; with no stored URL, the existing player is simply resumed.
     */
    override fun delect() {
        activityHolder.activity!!.isProjetionPlay = false
        if (!TextUtils.isEmpty(activityHolder.activity!!.play_url)) {
            activityHolder.activity!!.dataCall!!.onPlayUrlReady(activityHolder.activity!!.play_url, activityHolder.activity!!.formatList)
        } else {
            activityHolder.activity!!.superVodPlayerView!!.onResume()
        }
        ToastUtil.showBottomToast("投射关闭")
    }
}
