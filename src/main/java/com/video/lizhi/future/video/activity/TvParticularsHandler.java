/*
 * Runs the timed UI steps of TVParticularsActivity on this handler's looper, keyed by
 * message.what, and reads and writes the activity's fields directly. The nested switches act as
 * one dispatch: a code a switch does not match falls to its default and is tried in the next
 * switch. 701 and 702 reveal a header section after loading. Codes 1101 to 1105 run the ad
 * countdowns, each tick re-posting itself after 1000 ms. 1701 and 1702 end loading or show errors
 * and hints, and 1887 and 18001 to 18008 handle sharing, episode switching and player controls.
 * adTimer and videoAdDuration are shared with TvAdVideoChanger, which seeds videoAdDuration and
 * starts the countdown.
 */
package com.video.lizhi.future.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.ToastUtil;

class TvParticularsHandler extends Handler {
    final TVParticularsActivity activity;

    TvParticularsHandler(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 701:
                // When rl_date_ly_1 is visible the chain stops here. Otherwise 702 is posted 100
                // ms later.
                if (this.activity.headRootView.findViewById(R.id.rl_date_ly_1).getVisibility() == View.VISIBLE) {
                    return;
                }
                this.activity.myHandler.sendEmptyMessageDelayed(702, 100L);
                return;
            case 702:
                // 4 is View.INVISIBLE, so the animation runs only from that state and a VISIBLE or
                // GONE view is left alone.
                if (this.activity.headRootView.findViewById(R.id.rl_pitch_root).getVisibility() == 4) {
                    this.activity.showAnimation(this.activity.rl_pitch_root);
                    return;
                }
                return;
            default:
                switch (message.what) {
                    case 1101:
                        // Plain countdown. Each tick shows adTimer, then either ends the ad at 0
                        // or decrements and re-posts in 1000 ms. With adTimer 3 the ticks show "3
                        // 秒", "2 秒", "1 秒" and "0 秒", and the ad ends on that fourth tick, about
                        // three seconds after the first.
                        if (!this.activity.isFinishing()) {
                            this.activity.AD_timer.setVisibility(View.VISIBLE);
                            this.activity.AD_timer.setText(this.activity.adTimer + " 秒");
                            if (this.activity.adTimer == 0) {
                                // The ad ends in this order: 1887 is queued, the label is hidden,
                                // the ad views are removed, the player resumes and goneHongLuAd
                                // runs. isAdShowing is cleared before the player resumes.
                                this.activity.myHandler.sendEmptyMessage(1887);
                                this.activity.myHandler.removeMessages(1101);
                                this.activity.isAdShowing = false;
                                this.activity.AD_timer.setVisibility(View.GONE);
                                this.activity.rl_Ad_video.removeAllViews();
                                this.activity.superVodPlayerView.onResume();
                                this.activity.goneHongLuAd();
                                return;
                            }
                            TVParticularsActivity tVParticularsActivity = this.activity;
                            tVParticularsActivity.adTimer--;
                            // Removing before re-posting leaves exactly one pending 1101, even if
                            // another 1101 was queued in between.
                            this.activity.myHandler.removeMessages(1101);
                            this.activity.myHandler.sendEmptyMessageDelayed(1101, 1000L);
                            return;
                        }
                        return;
                    case 1102:
                        // Closes the ad at once with no countdown. This path does not call
                        // goneHongLuAd, unlike the end of the 1101 countdown.
                        this.activity.myHandler.sendEmptyMessage(1887);
                        this.activity.AD_timer.setVisibility(View.GONE);
                        this.activity.isAdShowing = false;
                        AppLogger.debug("ADTIME---1133");
                        this.activity.rl_Ad_video.removeAllViews();
                        this.activity.superVodPlayerView.onResume();
                        return;
                    case 1103:
                        // Skip countdown. While adTimer is above 0, each tick shows the remaining
                        // length and the seconds until closing is allowed, and both counters go
                        // down. Once adTimer reaches 0 or less, 1104 takes over. With adTimer 2
                        // and videoAdDuration 15, the ticks show "15 | 2秒可关闭", "14 | 1秒可关闭", then
                        // "13 | 关闭", leaving 12 for 1104.
                        if (!this.activity.isFinishing()) {
                            this.activity.AD_timer.setVisibility(View.VISIBLE);
                            AppLogger.info("测试remove", "isAdTimer==" + this.activity.isAdTimer);
                            // With isAdTimer false, no counter changes and no text is set; the
                            // tick only re-posts itself every second until it is removed.
                            if (this.activity.isAdTimer) {
                                if (this.activity.adTimer <= 0) {
                                    if (this.activity.videoAdDuration >= 0) {
                                        this.activity.AD_timer.setText(this.activity.videoAdDuration + " | 关闭");
                                    } else {
                                        // A negative remaining length hides the label instead of
                                        // showing a negative count.
                                        this.activity.AD_timer.setVisibility(View.GONE);
                                    }
                                    this.activity.videoAdDuration--;
                                    this.activity.myHandler.removeMessages(1103);
                                    this.activity.myHandler.removeMessages(1104);
                                    this.activity.myHandler.sendEmptyMessageDelayed(1104, 1000L);
                                    this.activity.myHandler.removeMessages(1105);
                                    TVParticularsActivity tVParticularsActivity2 = this.activity;
                                    // skipAdDuration is in seconds; a value of 5 delays 1105,
                                    // which reveals close_ad, by 5000 ms.
                                    tVParticularsActivity2.myHandler.sendEmptyMessageDelayed(1105, tVParticularsActivity2.skipAdDuration * 1000);
                                    // Returning here skips the re-post below, so the 1103 chain
                                    // stops and 1104 carries on from the next second.
                                    return;
                                }
                                this.activity.AD_timer.setText(this.activity.videoAdDuration + " | " + this.activity.adTimer + "秒可关闭");
                                TVParticularsActivity tVParticularsActivity3 = this.activity;
                                tVParticularsActivity3.adTimer = tVParticularsActivity3.adTimer - 1;
                                TVParticularsActivity tVParticularsActivity4 = this.activity;
                                tVParticularsActivity4.videoAdDuration = tVParticularsActivity4.videoAdDuration - 1;
                            }
                            AppLogger.debugTagged("测试remove", "remove2");
                            this.activity.myHandler.removeMessages(1103);
                            AppLogger.debugTagged("测试remove", "send1");
                            this.activity.myHandler.sendEmptyMessageDelayed(1103, 1000L);
                            return;
                        }
                        return;
                    case 1104:
                        if (!this.activity.isFinishing()) {
                            // Close countdown. Each tick shows "N | 关闭" and decrements N. When N
                            // is 0 or less, the ad closes through close_ad.performClick, so the
                            // close button's own listener does the work. With videoAdDuration 2
                            // the ticks show "2 | 关闭", "1 | 关闭", then "0 | 关闭" with the automatic
                            // close.
                            if (this.activity.isAdTimer) {
                                if (this.activity.videoAdDuration >= 0) {
                                    this.activity.AD_timer.setText(this.activity.videoAdDuration + " | 关闭");
                                } else {
                                    // A negative value hides the label, but the branch below still
                                    // sets the text and clicks close on the same tick.
                                    this.activity.AD_timer.setVisibility(View.GONE);
                                }
                                if (this.activity.videoAdDuration <= 0) {
                                    this.activity.AD_timer.setText("0 | 关闭");
                                    this.activity.myHandler.removeMessages(1104);
                                    this.activity.close_ad.performClick();
                                    return;
                                }
                                TVParticularsActivity tVParticularsActivity5 = this.activity;
                                tVParticularsActivity5.videoAdDuration = tVParticularsActivity5.videoAdDuration - 1;
                            }
                            // With isAdTimer false the tick keeps re-posting every second without
                            // counting, as in 1103.
                            this.activity.myHandler.removeMessages(1104);
                            this.activity.myHandler.sendEmptyMessageDelayed(1104, 1000L);
                            return;
                        }
                        return;
                    case 1105:
                        // Removing first drops any duplicate 1105 still queued before the close
                        // button is shown.
                        this.activity.myHandler.removeMessages(1105);
                        this.activity.close_ad.setVisibility(View.VISIBLE);
                        return;
                    default:
                        switch (message.what) {
                            case 1701:
                                // arg1 0 stops the loading animation, slides the loading cover
                                // away over 500 ms, queues 701 after 300 ms, scrolls rv_community
                                // 10000 px up and hides the error view. Any other arg1 shows the
                                // error view with the activity as its click listener.
                                if (message.arg1 == 0) {
                                    this.activity.loding_Animation.stop();
                                    AnimatorUtis.showAlphaOrScrollAnimation(this.activity.iv_loding_root, 1.0f, 0.8f, 0, AppUtils.getScreenHeight(), 500);
                                    this.activity.myHandler.sendEmptyMessageDelayed(701, 300L);
                                    this.activity.rv_community.scrollBy(0, -10000);
                                    this.activity.findViewById(R.id.rl_error).setVisibility(View.GONE);
                                } else {
                                    this.activity.findViewById(R.id.rl_error).setVisibility(View.VISIBLE);
                                    this.activity.findViewById(R.id.rl_error).setOnClickListener(this.activity);
                                }
                                return;
                            case 1702:
                                // The "" + prefix turns a null hint into the text "null" instead
                                // of throwing.
                                ToastUtil.showCenterTopToast("" + this.activity.mTVParticularsBean.getHint());
                                return;
                            default:
                                switch (message.what) {
                                    case 1887:
                                        AppLogger.debug("ADTIME--强行弹窗--");
                                        // isShare is set only when the current link exists and
                                        // need_share is 1. This case never clears it.
                                        if (this.activity.tvPlayLinkItemBean != null && this.activity.tvPlayLinkItemBean.getNeed_share() == 1) {
                                            this.activity.isShare = true;
                                        }
                                        return;
                                    case 18001:
                                        this.activity.setSpik(message.arg1, false);
                                        return;
                                    case 18002:
                                        // An isDowload of 0 skips showDowLoadAD; any other value
                                        // shows it.
                                        if (this.activity.isDowload == 0) {
                                            return;
                                        }
                                        this.activity.showDowLoadAD();
                                        return;
                                    case 18003:
                                        this.activity.hideNavigationBar();
                                        return;
                                    case 18004:
                                        // Auto-hiding applies only to the small player. In full
                                        // screen the message is ignored.
                                        if (!this.activity.isFull) {
                                            this.activity.superVodPlayerView.hideControl();
                                            return;
                                        }
                                        return;
                                    case 18005:
                                        this.activity.theNextSetOf();
                                        return;
                                    case 18006:
                                        // Shows the controller that matches the current mode, then
                                        // dismisses the intro and episode popups if they are open.
                                        if (this.activity.isFull) {
                                            this.activity.superVodPlayerView.mMyControllerlarge.show();
                                        } else {
                                            this.activity.superVodPlayerView.mMyTCVodControllerSmall.show();
                                        }
                                        if (this.activity.tvParticularsIntroPopup != null && this.activity.tvParticularsIntroPopup.isShowing()) {
                                            this.activity.tvParticularsIntroPopup.dismiss();
                                        }
                                        if (this.activity.tvSelectVideoPopup != null && this.activity.tvSelectVideoPopup.isShowing()) {
                                            this.activity.tvSelectVideoPopup.dismiss();
                                            return;
                                        }
                                        return;
                                    case 18007:
                                        // Indexes at or above selectPlayDates - vip_count reset
                                        // seekTo, mark a selection in progress, switch to the
                                        // small player and repeat the request as 18001 one second
                                        // later. Lower indexes call setSpik at once. With 20 and
                                        // 5, arg1 15 waits and arg1 14 switches now. A new Message
                                        // is built because the incoming one is recycled once
                                        // handleMessage returns.
                                        if (message.arg1 >= this.activity.selectPlayDates - this.activity.vip_count) {
                                            this.activity.seekTo = 0;
                                            this.activity.isPlaySelecting = true;
                                            this.activity.superVodPlayerView.settingSmallVideo();
                                            Message message2 = new Message();
                                            message2.arg1 = message.arg1;
                                            message2.what = 18001;
                                            this.activity.myHandler.sendMessageDelayed(message2, 1000L);
                                            return;
                                        }
                                        this.activity.setSpik(message.arg1, false);
                                        return;
                                    case 18008:
                                        // An index at or past the end of videoThmeDates is
                                        // ignored.
                                        if (message.arg1 < this.activity.videoThmeDates.size()) {
                                            TVParticularsActivity tVParticularsActivity6 = this.activity;
                                            tVParticularsActivity6.startNewsPage(((VideoThmeStyleModel) tVParticularsActivity6.videoThmeDates.get(message.arg1)).getNews_id());
                                            return;
                                        }
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
        }
    }
}
