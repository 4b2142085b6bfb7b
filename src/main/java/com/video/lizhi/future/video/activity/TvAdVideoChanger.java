package com.video.lizhi.future.video.activity;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.video.lizhi.utils.ADShowVideoChanger;

/**
 * Receives video-ad events and drives the activity's ad display through its handler and fields.
 * showTimer stores the ad length, marks the ad as showing, clears pending countdown messages 1101
 * to 1105 and starts either the plain countdown (1101) or the skip-then-close countdown (1103).
 * videoOver removes the ad and resumes playback. showError hands over to adError, and videoCSJOver
 * keeps the ad data object on the activity.
 */
class TvAdVideoChanger implements ADShowVideoChanger {
    final TVParticularsActivity activity;

    TvAdVideoChanger(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override // com.video.lizhi.utils.ADShowVideoChanger
    public void showTimer(int i2, int i3) {
        AppLogger.debug("ADTIME---10");
        // Only type 0 with no positive length falls back to 15 seconds; for example showTimer(0,
        // -1) stores 15. Type 1 keeps i3 as given, even 0.
        if (i2 == 0 && i3 <= 0) {
            i3 = 15;
        }
        this.activity.videoAdDuration = i3;
        this.activity.isAdShowing = true;
        // Removing all five codes first stops any chain left from an earlier ad, so two countdowns
        // cannot tick at once.
        this.activity.myHandler.removeMessages(1105);
        this.activity.myHandler.removeMessages(1104);
        AppLogger.debugTagged("测试remove", "remove5==,type" + i2 + ",videotime=" + i3);
        this.activity.myHandler.removeMessages(1103);
        this.activity.myHandler.removeMessages(1102);
        this.activity.myHandler.removeMessages(1101);
        // Every type other than 1, not only 0, starts the 1103 countdown.
        if (i2 == 1) {
            this.activity.myHandler.sendEmptyMessage(1101);
        } else {
            AppLogger.debugTagged("测试remove", "send2");
            this.activity.myHandler.sendEmptyMessage(1103);
        }
        this.activity.close_ad.setVisibility(View.INVISIBLE);
        AppLogger.debug("广告倒计时---" + i2 + "-" + i3);
    }

    @Override // com.video.lizhi.utils.ADShowVideoChanger
    public void videoOver() {
        this.activity.iv_ad_back.setVisibility(View.GONE);
        this.activity.myHandler.removeMessages(1105);
        this.activity.myHandler.sendEmptyMessage(1887);
        this.activity.isAdShowing = false;
        this.activity.isAdDestory = true;
        this.activity.AD_timer.setVisibility(View.GONE);
        this.activity.rl_Ad_video.removeAllViews();
        // 0 is View.VISIBLE, so the player resumes only when share_play_finally is not visible.
        if (this.activity.share_play_finally.getVisibility() != 0) {
            this.activity.superVodPlayerView.onResume();
        }
        this.activity.close_ad.setVisibility(View.INVISIBLE);
        AppLogger.debug("ADTIME---1100");
        this.activity.goneHongLuAd();
    }

    @Override // com.video.lizhi.utils.ADShowVideoChanger
    public void showError() {
        this.activity.iv_ad_back.setVisibility(View.GONE);
        this.activity.myHandler.sendEmptyMessage(1887);
        this.activity.adError();
        AppLogger.debug("ADTIME---12");
    }

    @Override // com.video.lizhi.utils.ADShowVideoChanger
    public void videoCSJOver(NativeUnifiedADData nativeUnifiedADData) {
        // A null argument is ignored, so an earlier stored value stays.
        if (nativeUnifiedADData != null) {
            this.activity.nativeUnifiedADData = nativeUnifiedADData;
        }
    }
}
