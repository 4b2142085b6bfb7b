/*
 * Player controller callback for FullScreenM3U8Activity in which only share, setCalculateSeek and
 * setUpSchedule do anything; every other method is empty. share steps playPosition through
 * activity.models when the DownBean's dloadtype is not 0. When dloadtype is 0, or after the last
 * model, it toasts and calls dissmiss. The seek hooks forward a seek target to toSeek and record
 * the latest position and total duration.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

class FullScreenControllerCallback implements MySuperPlayerView.MyTCVodControllerLargeCallback {
    final FullScreenM3U8Activity activity;

    FullScreenControllerCallback(FullScreenM3U8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void clickErrorPlay(boolean isClick) {
    }

    // Plays the next segment while one is left, otherwise closes the player
    @Override
    public void share() {
        if (activity.mDownBean.getDloadtype() != 0) {
            // Example: with 3 models and playPosition 1, 3 > 2 holds, so playPosition becomes 2
            // and models.get(2) is played with -1 as the second argument; at playPosition 2, 3 > 3
            // fails and the player closes.
            if (activity.models.size() > activity.playPosition + 1) {
                activity.location_view.setBgImagView();
                activity.playPosition = activity.playPosition + 1;
                if (activity.models.size() > activity.playPosition) {
                    activity.playVideoFenduan(activity.models.get(activity.playPosition), -1);
                }
            } else {
                ToastUtil.showBottomToast("播放完成");
                activity.dissmiss();
            }
        } else {
            ToastUtil.showBottomToast("播放完成");
            activity.dissmiss();
        }
    }

    @Override
    public void clickGoPlay() {
    }

    @Override
    public void clickShare(MySuperPlayerView.shareType type) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void hide() {

    }

    @Override
    public void selectDefinition(String key) {
    }

    @Override
    public void fullScreen(boolean isFullScreen) {

    }

    @Override
    public void selectVideo(int position, boolean ispause) {
    }

    @Override
    public void collect() {

    }

    @Override
    public void upError() {

    }

    @Override
    public void dowload() {
    }

    @Override
    public void setIsSlewing(boolean isslewing) {
    }

    @Override
    public void projectionScreen() {
    }

    @Override
    public void feedback() {
    }

    @Override
    public void setCalculateSeek(int seek) {
        activity.toSeek(seek);
    }

    @Override
    public void setUpSchedule(long schedule, long totalDuration) {
        // Both fields are overwritten on each update, so they always hold the latest values
        // reported.
        activity.schedule = schedule;
        activity.maxSchedule = totalDuration;
    }

}
