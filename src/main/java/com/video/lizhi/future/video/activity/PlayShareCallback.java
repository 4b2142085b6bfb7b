/*
 * Reacts to the share dialog on the TV details screen. Choosing the ad marks an ad as showing,
 * clears the share flag, shows the ad container and loads a video ad whose outcome returns through
 * TVAdTimerListener. A failure sends a share report with status "0", and dismissing clears the
 * share flag and resumes the player.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.ad.ADJLVideoUtils;
import com.video.lizhi.utils.views.dialog.PlayShareDialog;

class PlayShareCallback extends PlayShareDialog.ShareCallBack {
    final TVParticularsActivity activity;

    PlayShareCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickAd() {
        activity.isAdShowing = true;
        activity.isShare = false;
        activity.AD_JL.setVisibility(View.VISIBLE);
        // Mode 2 is passed in full screen and 1 otherwise.
        ADJLVideoUtils.ins().LoadJLVideo(activity, activity.isFull ? 2 : 1, new TVAdTimerListener(this));
    }

    @Override
    public void defeated() {
        // The report carries the news id, the title and the current playing position as text.
        // TVAdTimerListener sends the same report with status "2".
        API_User.ins().shraUpLoad("TVParticularsActivity", activity.news_id, "0", activity.mTVParticularsBean.getTitle(), activity.playingPosition + "", null);

    }

    @Override
    public void shareSucceed() {
    }

    @Override
    public void dissMiss() {
        activity.isShare = false;
        activity.superVodPlayerView.onResume();
    }
}
