/*
 * Receives the live stream result from TvLiveFragment and passes it to TVLiveActivity. An empty
 * URL is reported as a failed play. Otherwise the URL and definition info are stored on the
 * activity and, unless casting is active, wrapped in a SuperPlayerModel and started through
 * goflvcdPlay.
 */
package com.video.lizhi.future.video.activity

import android.text.TextUtils
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.video.lizhi.home.feed.TvLiveFragment
import com.video.lizhi.server.entry.FlvcdDefInfo
import com.video.lizhi.utils.KLOG
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView

/**
 * 直播流信息回调
 */
class FlvcdUrlCallback(val activity: TVLiveActivity) : TvLiveFragment.TvPlayerListener {
    override fun onPlayUrlReady(url: String, formatList: FlvcdDefInfo) {
        if (TextUtils.isEmpty(url)) {
            activity.liveFragmentShowRoot!!.reportPlay(false)
            return
        }
        KLOG.e("获取当前url和清晰度" + url + "-----" + formatList.def)
        activity.format = formatList.def
        activity.formatList = formatList
        activity.play_url = url
        // The URL is stored even while casting, so ProjectionCallback.delect can replay it locally
        // once casting ends.
        if (activity.isProjetionPlay) {  //是否投屏
            return
        }
        val model = SuperPlayerModel()
        model.videoURL = url
        model.title = formatList.title
        activity.goflvcdPlay(model, formatList)
    }

    override fun onPlayError(click_num: Int) {
        KLOG.e("打印直播流获取失败" + click_num)
        activity.superVodPlayerView!!.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR)
    }
}
