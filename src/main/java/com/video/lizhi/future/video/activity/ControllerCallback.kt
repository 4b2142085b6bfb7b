/*
 * Relays player-controller callbacks into TVLiveActivity. Progress, collect, error replay, next
 * episode, definition changes and feedback are forwarded to the activity or its
 * liveFragmentShowRoot, and several callbacks have empty bodies. It shares the activity's
 * schedule, seekTo, defName and isLatching fields with other code, and PlayerEventListener later
 * uses the seekTo written in selectDefinition.
 */
package com.video.lizhi.future.video.activity

import com.video.lizhi.utils.views.tencentview.MySuperPlayerView

/**
 * MyTCVodControllerLargeCallback 回调函数
 */

class ControllerCallback internal constructor(private val activity: TVLiveActivity) : MySuperPlayerView.MyTCVodControllerLargeCallback {

        /**
         * Keeps the latest position on the activity as an Int so selectDefinition can resume from
         * it, and pushes progress to the fragment only when one is attached.
         */
        override fun setUpSchedule(schedule: Long, duration: Long) {
            activity.schedule = schedule.toInt()
            if (activity.liveFragmentShowRoot != null) {
                activity.liveFragmentShowRoot!!.updateProgress(schedule, duration)
            }
        }

        override fun dowload() {
        }

        override fun collect() {
            activity.liveFragmentShowRoot!!.toggleCollect()
        }

        override fun share() {

        }

        override fun clickErrorPlay(ret:Boolean) {
            //播放错误重新加载动作
            activity.liveFragmentShowRoot?.replay()
        }

        override fun onPause() {}

        override fun clickGoPlay() {
        }

        override fun clickShare(shareType: MySuperPlayerView.shareType?) {

        }

        override fun fullScreen(state: Boolean) {}

        override fun hide() {}

        /**
         * Both arguments are ignored, so any selection advances through theNextSetOf.
         */
        override fun selectVideo(position: Int, index: Boolean) {
            activity.theNextSetOf()
        }

        //投屏
        override fun projectionScreen() {
            // NoOpRunnable does nothing when run, so only settingSmallVideo changes the view here.
            activity.superVodPlayerView!!.settingSmallVideo()
            activity.superVodPlayerView!!.postDelayed(NoOpRunnable, 1000)
        }

        override fun setCalculateSeek(position: Int) {

        }

        override fun setIsSlewing(isSlewing: Boolean) {
            activity.isLatching = isSlewing
        }

        override fun upError() {
            activity.liveFragmentShowRoot!!.reportPlay(false)
        }

        override fun selectDefinition(definition: String) {
            //选择不同清晰度
            activity.defName = definition
            // The current position is saved as seekTo before pausing. When the player later
            // reports state 2003, PlayerEventListener seeks to it and resets it to 0.
            activity.seekTo = activity.schedule
            activity.superVodPlayerView!!.onPause()
            activity.superVodPlayerView!!.is2003 = true
            activity.superVodPlayerView!!.setBgImagView()
            activity.liveFragmentShowRoot!!.setDefinition(definition)
        }

        override fun feedback() {
            activity.setFeedBackInfo()
            FeedBackActivity.startActivity(activity)
        }
    }
