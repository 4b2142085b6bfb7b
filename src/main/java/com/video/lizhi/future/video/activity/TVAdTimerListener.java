/*
 * Receives the outcome of the ad started from the share dialog. An ad error and a timer run-out
 * both close the share dialog if it is showing and call adTimerOut on the activity. Only the
 * timer-out path also sends a share report, with status "2".
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.ADShowChanger;

class TVAdTimerListener implements ADShowChanger {
    final PlayShareCallback shareCallback;

    TVAdTimerListener(PlayShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void showError() {
        // The null and isShowing checks keep cancel from running on a dialog that was never
        // created or is already closed.
        if(shareCallback.activity.playShareDialog != null && shareCallback.activity.playShareDialog.isShowing())
            shareCallback.activity.playShareDialog.cancel();
        shareCallback.activity.adTimerOut();
    }

    @Override
    public void timerOut() {
        if(shareCallback.activity.playShareDialog != null && shareCallback.activity.playShareDialog.isShowing())
            shareCallback.activity.playShareDialog.cancel();
        shareCallback.activity.adTimerOut();
        // This is the same report as PlayShareCallback.defeated, but with status "2" instead of
        // "0".
        API_User.ins().shraUpLoad("TVParticularsActivity", shareCallback.activity.news_id, "2", shareCallback.activity.mTVParticularsBean.getTitle(), shareCallback.activity.playingPosition + "", null);
    }
}
