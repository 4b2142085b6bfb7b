/*
 * Controller callback for the player in LocalVideoFragment. Only upError does anything: it shows a
 * bottom toast when playback fails. Every other callback has an empty body, so share, collect,
 * download, feedback, episode selection, definition, screen projection, seek and pause events are
 * all accepted and ignored.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.tencentview.MaJiaSuperPlayerView;

class PlayerControllerCallback implements MaJiaSuperPlayerView.MyTCVodControllerLargeCallback {
    final LocalVideoFragment fragment;

    PlayerControllerCallback(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void share() {

    }

    @Override
    public void collect() {

    }

    @Override
    public void dowload() {

    }

    @Override
    public void feedback() {

    }

    @Override
    public void selectVideo(int position, boolean isPlay) {

    }

    @Override
    public void upError() {
        // This is the only user-visible reaction in this class.
        ToastUtil.showBottomToast("播放失败，请重试");
    }

    @Override
    public void setUpSchedule(long totalTimes, long playTiems) {

    }

    @Override
    public void selectDefinition(String position) {

    }

    @Override
    public void projectionScreen() {

    }

    @Override
    public void setCalculateSeek(int calculateSeek) {

    }

    @Override
    public void clickErrorPlay(boolean isRealPlay) {

    }

    @Override
    public void clickGoPlay() {

    }

    @Override
    public void clickShare(MaJiaSuperPlayerView.shareType type) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void setIsSlewing(boolean is) {

    }
}
