/*
 * Carries the detail player's control actions back into TVParticularsActivity, reading and writing
 * many of its fields directly. Error recovery keeps two counters, retry and next, bounded by
 * retry_num and next_num. Each failed play raises one of them before setSpik reloads the current
 * episode. upError schedules RetryRunnable, which calls clickErrorPlay(false), while counters
 * remain, so retries repeat until both limits are met. Other callbacks forward sharing,
 * downloading, feedback, full screen, definition and episode choices to the activity or its
 * handler. Progress updates drive pause-ad checks, auto-play of the next episode and segment
 * durations.
 */
package com.video.lizhi.future.video.activity;

import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADVideoPauseUtils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.HashMap;

class PlayerControlCallback implements MySuperPlayerView.MyTCVodControllerLargeCallback {

    final TVParticularsActivity activity;

    PlayerControlCallback(TVParticularsActivity tvparticularsactivity) {
        activity = tvparticularsactivity;
    }

    /**
     * With flag true, a loaded details bean resets both counters and replays the current position;
     * without one, the video data is requested again first.
     */
    @Override
    public void clickErrorPlay(boolean flag) {
        if (flag) {
            if (activity.mTVParticularsBean != null) {
                activity.next = 0;
                activity.retry = 0;
                activity.setSpik(activity.playingPosition, true);
            } else {
                API_TV.ins().getVideoDate(activity.TAG, activity.news_id, activity.getVideoDateCallback);
            }
            return;
        }
        // Called only on the false path, so automatic retries and user-triggered ones both record
        // "click_error".
        activity.playtStatistics("click_error");
        // This branch needs a news URL and a non-subsection source; the other path below pauses
        // the player and skips the network check.
        if (!TextUtils.isEmpty(activity.news_url) && !activity.isSubsection) {
            // Two network states stop the retry with a centered toast.
            if (NetworkUtil.getNetworkState(activity).equals("not_net") || NetworkUtil.getNetworkState(activity).equals("normal")) {
                ToastUtil.showCenterToast("\u8bf7\u5148\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                return;
            }
            activity.superVodPlayerView.hideLoding();
            activity.playing = false;
            activity.isPlaySelecting = true;
            // Worked example with retry_num 2 and next_num 1 from 0/0: the calls give retry 1,
            // retry 2, then retry 0 with next 1. After that neither counter changes. With
            // retry_num 0, only next advances.
            if (activity.retry_num > 0) {
                if (activity.retry < activity.retry_num) {
                    activity.retry = 1 + activity.retry;
                } else if (activity.next < activity.next_num) {
                    activity.retry = 0;
                    activity.next = 1 + activity.next;
                }
            } else if (activity.next < activity.next_num) {
                activity.retry = 0;
                activity.next = 1 + activity.next;
            }
            activity.setSpik(activity.playingPosition, true);
            return;
        }
        // is2003 is set on the player view before setSpik reloads the same playing position.
        activity.superVodPlayerView.onPause();
        activity.superVodPlayerView.is2003 = true;
        AppLogger.d("spik_log_3");
        if (activity.retry_num > 0) {
            if (activity.retry < activity.retry_num) {
                activity.retry = 1 + activity.retry;
            } else if (activity.next < activity.next_num) {
                activity.retry = 0;
                activity.next = 1 + activity.next;
            }
        } else if (activity.next < activity.next_num) {
            activity.retry = 0;
            activity.next = 1 + activity.next;
        }
        activity.setSpik(activity.playingPosition, true);
    }

    @Override
    public void clickGoPlay() {
        // Same two network states as the error path; otherwise it switches to playH5 and records
        // alreadyWifiError.
        if (NetworkUtil.getNetworkState(activity).equals("not_net") || NetworkUtil.getNetworkState(activity).equals("normal")) {
            ToastUtil.showCenterToast("\u60a8\u7684\u79fb\u52a8\u7f51\u7edc\u4e5f\u5931\u8054\u4e86...");
            return;
        } else {
            activity.playH5();
            activity.alreadyWifiError = true;
            return;
        }
    }

    @Override
    public void clickShare(MySuperPlayerView.shareType sharetype) {
        // The share board opens only with a loaded details bean that has share info, but 18003 is
        // sent regardless.
        if (activity.mTVParticularsBean != null && activity.mTVParticularsBean.getShare_info() != null) {
            AppUtils.showShareBoard(activity, activity.mTVParticularsBean, true, sharetype);
        }
        // Message 18003 goes to the activity handler after 500 ms.
        activity.myHandler.sendEmptyMessageDelayed(18003, 500L);
    }

    @Override
    public void collect() {
        activity.setCollect();
    }

    @Override
    public void dowload() {
        // The player drops to its small view before message 18002 is handled 500 ms later.
        activity.superVodPlayerView.settingSmallVideo();
        activity.myHandler.sendEmptyMessageDelayed(18002, 500L);
    }

    @Override
    public void feedback() {
        // Feedback info is set on the activity before the feedback screen starts.
        activity.setFeedBackInfo();
        FeedBackActivity.startActivity(activity);
        HashMap hashmap = new HashMap();
        hashmap.put("MANUFACTURER", Build.MANUFACTURER);
        hashmap.put("MODEL", Build.MODEL);
        hashmap.put("MANUFACTURER_MODEL", (new StringBuilder()).append(Build.MANUFACTURER).append("_").append(Build.MODEL).toString());
        UMUpLog.upLog(activity, "click_feedback", hashmap);
    }

    @Override
    public void fullScreen(boolean flag) {
        activity.setFullScreen(flag);
    }

    @Override
    public void hide() {
        activity.hideNavigationBar();
    }

    @Override
    public void onPause() {
        AppLogger.d("\u64ad\u653e\u5668\u6682\u505c----\u5c55\u793a\u5e7f\u544a");
        // Pause ads come from the loaded ad config; a missing bean or empty ad type leaves the
        // container unchanged.
        TvADEntry.VideoPauseBean videopausebean = TvADEntry.loadADInfo().getVideopause();
        if (videopausebean != null && !TextUtils.isEmpty(videopausebean.getAdtype())) {
            // The container is emptied first so a new pause ad does not stack on a previous one.
            activity.rl_Ad_video.removeAllViews();
            activity.rl_Ad_video.removeAllViewsInLayout();
            // Ad type "1" takes the loadPauseGDTAd path; any other non-empty type takes
            // loadPauseCSJAd.
            if (TextUtils.equals("1", videopausebean.getAdtype())) {
                ADVideoPauseUtils.ins().loadPauseGDTAd(activity, activity.rl_Ad_video);
            } else {
                ADVideoPauseUtils.ins().loadPauseCSJAd(activity, activity.rl_Ad_video);
            }
        }
    }

    @Override
    public void projectionScreen() {
        // With a news URL present, nothing further happens after the check either.
        if (TextUtils.isEmpty(activity.news_url)) {
            return;
        }
    }

    @Override
    public void selectDefinition(String s) {
        activity.defName = s;
        TVParticularsActivity tvparticularsactivity = activity;
        // The current progress becomes the seek target, so the new definition is requested to
        // resume at the same point.
        tvparticularsactivity.seekTo = (int) activity.schedule;
        activity.superVodPlayerView.onPause();
        activity.superVodPlayerView.is2003 = true;
        activity.superVodPlayerView.setBgImagView();
        // The definition string is sent with the current retry and next counters, so the request
        // reflects the error-recovery state.
        API_TV.ins().getTVCULAR(activity.TAG, activity.web_url, s, activity.retry, activity.next, activity.cp_id, activity.site, activity.mpl_id, activity.getFormatCularTVDateCallBack);
    }

    @Override
    public void selectVideo(int i, boolean flag) {
        // Message 18007 carries the chosen episode index in arg1.
        Message message = new Message();
        message.what = 18007;
        message.arg1 = i;
        // For subsection sources, a choice without the flag is dropped while a subsection is
        // playing; other sources always send it.
        if (activity.isSubsection) {
            if (flag) {
                activity.myHandler.sendMessage(message);
            } else if (!activity.tvParticularsFlvcdUtils.playingSubsection()) {
                activity.myHandler.sendMessage(message);
            }
        } else {
            activity.myHandler.sendMessage(message);
        }
    }

    @Override
    public void setCalculateSeek(int i) {
        AppLogger.d((new StringBuilder()).append("\u817e\u8bafseek----").append(activity.isSubsection).append(i).toString());
        if (activity.isSubsection) {
            // Only subsection sources pass the seek to the segment helper; other sources ignore it
            // here.
            activity.tvParticularsFlvcdUtils.setCalculateSeek(i, false);
        }
    }

    @Override
    public void setIsSlewing(boolean flag) {
        activity.isLatching = flag;
    }

    @Override
    public void setUpSchedule(long l, long l1) {
        // A non-zero total below miniPosition counts as ad playback: the player pauses and shows
        // the error cover, and no progress is recorded.
        if (l1 != 0L && l1 < activity.miniPosition) {
            activity.isADPlays = true;
            activity.superVodPlayerView.onPause();
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
            return;
        }
        activity.scheduleUp((int) l);
        activity.maxCurrent = l1;
        // A count of zero pauses playback on each progress update.
        if (GameVideoApplication.mFinalCount == 0) {
            activity.superVodPlayerView.onPause();
        }
        activity.schedule = l;
        // Worked example with auto-play on, endPlay 1000, total 1500 and position 1200: both
        // exceed endPlay, so endPlay becomes 0 and the next episode starts; resetting it stops
        // this from firing again.
        if (PreferenceHelper.ins().getBooleanShareData("auto_play_next", false) && activity.endPlay > 0 && l1 > activity.endPlay && l > activity.endPlay && !activity.isSubsection) {
            activity.endPlay = 0;
            if (!activity.isFull) {
                activity.theNextSetOf();
            } else {
                // In full screen the player returns to its small view first, and the next episode
                // is started through message 18005 one second later.
                activity.superVodPlayerView.settingSmallVideo();
                activity.myHandler.sendEmptyMessageDelayed(18005, 1000L);
            }
        }
        if (l > 10L && activity.isSubsection) {
            // Once past ten units of progress, the position is stored as the current segment's
            // indexDuration.
            activity.tvParticularsFlvcdUtils.getModou().indexDuration = (int) l;
        }
    }

    @Override
    public void share() {
        // While a subsection is still playing, the share/end screen is not shown.
        if (activity.isSubsection && activity.tvParticularsFlvcdUtils.playingSubsection()) {
            return;
        } else {
            activity.share_play_finally.setVisibility(View.VISIBLE);
            activity.loadNextPlay();
            activity.tpADload(false);
            return;
        }
    }

    @Override
    public void upError() {
        activity.upError(true);
        // Retry is scheduled only while either counter is below its limit; with both exhausted,
        // only upError(true) runs.
        if (activity.next_num > activity.next || activity.retry_num > activity.retry) {
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.CLEAN_ERROR);
            // The 500 ms delay lets the cleared cover show before clickErrorPlay(false) advances
            // the counters.
            activity.myHandler.postDelayed(new RetryRunnable(this), 500L);
        }
    }
}
