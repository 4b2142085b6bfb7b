/*
 * Reacts to player status codes for FullScreenM3U8Activity. On 2004 it applies any pending seek,
 * sets up the large video view and shows the controls only when playPosition is 0. It then applies
 * a pending toSeek, through activity.toSeek for subsections and directly otherwise, and 100 ms
 * later runs PlayerSeekRunnable. On 2807 it calls hideNavigationBar.
 */
package com.video.lizhi.future.user.activity;

import com.tencent.liteav.demo.play.SuperPlayerView;

class FullScreenPlayEventListener implements SuperPlayerView.SuperPlayEvt {
    final FullScreenM3U8Activity activity;

    FullScreenPlayEventListener(FullScreenM3U8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void playChangger(int status) {
        switch (status) {
            case 2004:
                if (activity.seek > 0) {
                    activity.location_view.seekTo(activity.seek);
                }
                activity.location_view.settingLargeVideo();
                if (activity.playPosition == 0) {
                    activity.location_view.showControl();
                } else {
                    activity.location_view.hideControl();
                }
                // seek and toSeek are zeroed once used, so a later 2004 status does not seek
                // again.
                activity.seek = 0;
                if (activity.toSeek > 0) {
                    if (activity.isSubsection) {
                        activity.toSeek(activity.toSeek);
                    } else {
                        activity.location_view.seekTo(activity.toSeek);
                    }
                    activity.toSeek = 0;
                }
                activity.location_view.postDelayed(new PlayerSeekRunnable(this), 100);
                break;
            case 2807:
                activity.hideNavigationBar();
                break;
        }
    }

}
