/*
 * Forwards every event to the live fragment first. It then starts casting on one event code and
 * stops it on another, keeping TVLiveActivity.isProjetionPlay in step.
 */
package com.video.lizhi.future.video.activity

import com.nextjoy.library.core.event.EventListener

/**
 * 投屏消息回调
 */
class ProjectionMessageListener(val activity: TVLiveActivity) : EventListener {
    override fun onEvent(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        activity.liveFragmentShowRoot!!.handleMessage(what, arg1, arg2, obj)
        if (what == 67585) { //投屏
            // A repeated cast event while casting is already active is ignored, so the player is
            // not reset twice.
            if (activity.isProjetionPlay) {
                return
            }
            activity.isProjetionPlay = true
            activity.superVodPlayerView!!.resetPlayer()
            activity.superVodPlayerView!!.setProjection(obj as String, ProjectionCallback(this))
        } else if (what == 67586) { //停止
            activity.objectionPlayStop()
            activity.isProjetionPlay = false
        }
    }
}
