/*
 * Runs the timed UI steps of TVLiveActivity on the handler's thread, dispatching on message codes
 * that the activity defines. Most branches are one-shot actions such as hiding bars, playing the
 * next item, showing controls or loading an ad. The ad branches are self-rescheduling countdowns
 * that read and decrement counters held on the activity. Each tick removes any pending copy of its
 * own message and posts it again 1000 ms later. An image-ad countdown ends by posting AD_DISSMISS
 * and resuming the player, while a video-ad countdown hands off to the duration and skip timers.
 */
package com.video.lizhi.future.video.activity

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.nextjoy.library.log.AppLogger
import com.video.lizhi.R

/**
 * 视频播放器消息处理器
 */
class TvLiveHandler(val activity: TVLiveActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == activity.VIEW_PLAY_HIDE_BAR) { //隐藏导航栏
            activity.hideNavigationBar()
        } else if (msg.what == activity.VIEW_PLAY_GO_NEWXT) {
            activity.theNextSetOf()
        } else if (msg.what == activity.VIEW_PLAY_ISACROSS_HIDE_BAR) { //转屏之后隐藏头部
            if (activity.superVodPlayerView!!.playMode == 1) {
                activity.superVodPlayerView!!.hideControl()
            }
        } else if (msg.what == activity.VIEW_PLAY_SHOW_CONSOLE) { //展示播放器顶部和底部
            // A playMode of 1 shows the small controller; any other mode shows the large one.
            if (activity.superVodPlayerView!!.playMode != 1) {
                AppLogger.d("横屏显示")
                activity.superVodPlayerView!!.mMyControllerlarge.show()
            } else {
                AppLogger.d("竖屏显示")
                activity.superVodPlayerView!!.mMyTCVodControllerSmall.show()
            }
        } else if (msg.what == activity.AD_TIMER) { //广告图倒计时
            // Once the activity is finishing, the countdown stops rescheduling itself, so no
            // further ticks touch its views.
            if (activity.isFinishing) {
                return
            }
            activity.AD_timer!!.visibility = View.VISIBLE
            activity.AD_timer!!.text = activity.adTimer.toString() + " 秒"
            // Each tick shows the value before decrementing, so a start of 3 displays 3, 2, 1, 0
            // over four ticks, and the 0 tick tears the ad down without posting again.
            if (activity.adTimer == 0) { //说明广告播放完毕
                sendEmptyMessage(activity.AD_DISSMISS)
                removeMessages(activity.AD_TIMER)
                activity.isAdShowing = false
                AppLogger.d("ADTIME---1132")
                activity.AD_timer!!.visibility = View.GONE
                activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
                activity.superVodPlayerView!!.onResume()
                return
            }
            activity.adTimer -= 1
            // Removing any pending tick before posting keeps at most one countdown message queued,
            // even if the message was also sent from elsewhere.
            removeMessages(activity.AD_TIMER)
            sendEmptyMessageDelayed(activity.AD_TIMER, 1000)
        } else if (msg.what == activity.AD_TIMER_VIDEO) { //视频广告倒计时
            if (activity.isFinishing) {
                return
            }
            activity.AD_timer!!.visibility = View.VISIBLE
            AppLogger.log("测试remove", "isAdTimer==" + activity.isAdTimer)
            // While isAdTimer is false, the loop keeps ticking without changing the counters or
            // the text.
            if (activity.isAdTimer) {
                // Once adTimer is used up, this timer hands over. AD_TIMER_VIDEO_DURATION keeps
                // counting the remaining video length, and SKIP_TIMER_VIDEO_DURATION fires after
                // skipAdDuration seconds to reveal the close button.
                if (activity.adTimer <= 0) {
                    if (activity.videoAdDuration >= 0) {
                        activity.AD_timer!!.text = activity.videoAdDuration.toString() + " | 关闭"
                    } else {
                        activity.AD_timer!!.visibility = View.GONE
                    }
                    //视频广告显示
                    // 倒计时
                    activity.videoAdDuration = activity.videoAdDuration - 1
                    AppLogger.d("测试remove", "remove1")
                    removeMessages(activity.AD_TIMER_VIDEO)
                    removeMessages(activity.AD_TIMER_VIDEO_DURATION)
                    sendEmptyMessageDelayed(activity.AD_TIMER_VIDEO_DURATION, 1000)
                    removeMessages(activity.SKIP_TIMER_VIDEO_DURATION)
                    sendEmptyMessageDelayed(activity.SKIP_TIMER_VIDEO_DURATION, (1000 * activity.skipAdDuration).toLong())
                    return
                } else {
                    // Until then, both counters fall together each second; for example, adTimer 5
                    // and videoAdDuration 15 show "15 | 5秒可关闭", and the next tick shows 14 and 4.
                    activity.AD_timer!!.text = activity.videoAdDuration.toString() + " | " + activity.adTimer + "秒可关闭"
                    activity.adTimer = activity.adTimer - 1
                    activity.videoAdDuration = activity.videoAdDuration - 1
                }
            }
            AppLogger.d("测试remove", "remove2")
            removeMessages(activity.AD_TIMER_VIDEO)
            AppLogger.d("测试remove", "send1")
            sendEmptyMessageDelayed(activity.AD_TIMER_VIDEO, 1000)
        } else if (msg.what == activity.AD_TIMER_VIDEO_DURATION) { //视频播放显示时间倒计时
            if (activity.isFinishing) {
                return
            }
            if (activity.isAdTimer) {
                if (activity.videoAdDuration >= 0) {
                    activity.AD_timer!!.text = activity.videoAdDuration.toString() + " | 关闭"
                } else {
                    activity.AD_timer!!.visibility = View.GONE
                }

                // When the remaining duration reaches zero, the close button is clicked in code,
                // so its click listener performs the teardown.
                if (activity.videoAdDuration <= 0) {
                    activity.AD_timer!!.text = "0 | 关闭"
                    removeMessages(activity.AD_TIMER_VIDEO_DURATION)
                    val tv = activity.findViewById<TextView>(R.id.close_ad)!!
                    tv.performClick()
                    return
                }
                activity.videoAdDuration = activity.videoAdDuration - 1
            }
            removeMessages(activity.AD_TIMER_VIDEO_DURATION)
            sendEmptyMessageDelayed(activity.AD_TIMER_VIDEO_DURATION, 1000)
        } else if (msg.what == activity.SKIP_TIMER_VIDEO_DURATION) { //倒计时完毕,显示关闭按钮
            // Fires once, after the delay set in the AD_TIMER_VIDEO branch, and is not posted
            // again.
            removeMessages(activity.SKIP_TIMER_VIDEO_DURATION)
            val tv = activity.findViewById<TextView>(R.id.close_ad)!!
            tv.visibility = View.VISIBLE

        } else if (msg.what == activity.AD_ERROR) {
            // Tears the ad down the same way the image countdown does at zero, but immediately.
            sendEmptyMessage(activity.AD_DISSMISS)
            activity.AD_timer!!.visibility = View.GONE
            activity.isAdShowing = false
            AppLogger.d("ADTIME---1133")
            activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
            activity.superVodPlayerView!!.onResume()
        } else if (msg.what == activity.LOAD_AD) {
            activity.loadAD()
        } else if (msg.what == 2003) {
            if (activity.isAdShowing) {
                activity.superVodPlayerView?.onPause()
            }
        }
    }
}
