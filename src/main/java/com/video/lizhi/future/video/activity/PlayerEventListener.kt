/*
 * Reacts to numeric state codes from the Tencent SuperPlayerView by updating TVLiveActivity and
 * its player view. Codes -2305 and -2301 set the PLAY_ERROR cover. One code reports playback to
 * the fragment and applies a pending seek, another advances to the next episode, and two codes
 * resize the video container for full-screen and small-window layouts. The work goes through the
 * activity's fields, handler and fragment, and codes not listed in the when are ignored.
 */
package com.video.lizhi.future.video.activity

import android.widget.FrameLayout
import com.nextjoy.library.log.AppLogger
import com.nextjoy.library.util.NetworkUtil
import com.tencent.liteav.demo.play.SuperPlayerView
import com.video.lizhi.AppUtils
import com.video.lizhi.R
import com.video.lizhi.utils.ToastUtil
import com.video.lizhi.utils.UMUpLog
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView

class PlayerEventListener internal constructor(private val activity: TVLiveActivity) : SuperPlayerView.SuperPlayEvt {

        override fun playChangger(state: Int) {
            when (state) {
                -2305 -> {
                    activity.superVodPlayerView?.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR)
                    val playerView = activity.superVodPlayerView
                    // A missing view or any playMode other than 1 triggers settingSmallVideo.
                    if (playerView == null || playerView.playMode != 1)
                    {
                        AppLogger.d("先强行转换为竖屏显示")
                        activity.superVodPlayerView?.settingSmallVideo()
                    }
                }
                -2301 -> {
                    activity.superVodPlayerView?.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR)
                }
                2003 -> {
                    val fragment = activity.liveFragmentShowRoot
                    fragment?.reportPlay(true)
                    // Returning here leaves seekTo untouched, so a pending seek waits for a later
                    // 2003 event.
                    if (activity.isAdShowing)//当前有广告时暂停播放
                    {
                        activity.superVodPlayerView?.onPause()
                        return
                    }
                    // Applies the position saved by selectDefinition once, then clears it so later
                    // 2003 events do not seek again.
                    if (activity.seekTo > 0) {
                        activity.liveFragmentShowRoot?.seekPlayer(activity.seekTo)
                        activity.seekTo = 0
                    }
                }
                2006 -> activity.theNextSetOf()
                2103 -> {
                    // Only the not_net and normal network types show the toast and pause playback;
                    // any other type leaves this code with nothing to do.
                    if (NetworkUtil.getNetType(activity) == "not_net" || NetworkUtil.getNetType(activity) == "normal")
                    {
                        ToastUtil.showCenterToast("视频加载失败，请检查网络后重试")
                        activity.superVodPlayerView?.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR)
                        activity.superVodPlayerView?.onPause()
                    }
                }
                // 横屏
                2807 -> {
                    activity.rl_video_root!!.layoutParams.height = AppUtils.getScreenHeight()
                    // Both layout codes post VIEW_PLAY_SHOW_CONSOLE to myHandler with a 1000 ms
                    // delay and empty the rl_Ad_video container.
                    activity.myHandler.sendEmptyMessageDelayed(activity.VIEW_PLAY_SHOW_CONSOLE, 1000)
                    activity.hideNavigationBar()
                    UMUpLog.upLog(activity, "play_sertting_landscape")
                    activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
                    activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViewsInLayout()
                }
                // 小窗
                2808 -> {
                    // Sets a 16:9 height from the screen width using integer division, for example
                    // 1080 * 9 / 16 = 607.
                    activity.rl_video_root!!.layoutParams.height = AppUtils.getScreenWidth() * 9 / 16
                    activity.myHandler.sendEmptyMessageDelayed(activity.VIEW_PLAY_SHOW_CONSOLE, 1000)
                    activity.superVodPlayerView?.hideControl()
                    UMUpLog.upLog(activity, "play_sertting_window")
                    activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
                    activity.findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViewsInLayout()
                }
            }
        }


    }
