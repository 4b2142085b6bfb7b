package com.video.lizhi.future.video.activity;

import com.nextjoy.library.util.DownloadCheck;
import com.video.lizhi.utils.ADShowChanger;

/**
 * ADShowChanger whose timeout and error callbacks do the same two steps. First adTimerOut tells
 * the activity the ad phase is over. Then dowloadVideo is called, unless DownloadCheck.shouldSkip
 * returns true.
 */
class TvAdTimeoutChanger implements ADShowChanger {
    final TVParticularsActivity activity;

    TvAdTimeoutChanger(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override // com.video.lizhi.utils.ADShowChanger
    public void timerOut() {
        this.activity.adTimerOut();
        // The download step comes after adTimerOut in both callbacks, so the activity's ad state
        // is already updated when the download starts.
        if (!DownloadCheck.shouldSkip()) {
            this.activity.dowloadVideo();
        }
    }

    @Override // com.video.lizhi.utils.ADShowChanger
    public void showError() {
        this.activity.adTimerOut();
        if (!DownloadCheck.shouldSkip()) {
            this.activity.dowloadVideo();
        }
    }
}
