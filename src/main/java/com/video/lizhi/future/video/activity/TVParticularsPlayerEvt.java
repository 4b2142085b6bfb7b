/*
 * Turns player status codes into changes on the detail activity: episode auto-advance, error
 * covers, network-failure prompts, setup at playback start, and switching the layout between full
 * screen and a small window. The handler reads and writes activity flags that other callbacks set,
 * such as isWifiError, seekTo, speed and isPlayOk. Those values therefore take effect only when a
 * matching code next arrives. Codes that are not listed are ignored.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

class TVParticularsPlayerEvt implements SuperPlayerView.SuperPlayEvt {
    final TVParticularsActivity TVParticularsActivity;

    TVParticularsPlayerEvt(com.video.lizhi.future.video.activity.TVParticularsActivity TVParticularsActivity) {
        this.TVParticularsActivity = TVParticularsActivity;
    }

    @Override
    public void playChangger(int code) {
        //这里完成播放状态回掉  全屏类型等回调
        switch (code) {
            case -8995:
                // Auto-advance applies only when news_type is "12". With playingPosition 4 and
                // selectPlayDates 5, 4 + 1 >= 5, so the finished panel is shown and the next item
                // loads; at position 3 it moves to position 4 through setSpik.
                if (TVParticularsActivity.news_type.equals("12")) {
                    if (TVParticularsActivity.playingPosition + 1 >= TVParticularsActivity.selectPlayDates) {
                        TVParticularsActivity.share_play_finally.setVisibility(View.VISIBLE);
                        TVParticularsActivity.loadNextPlay();
                    } else {
                        TVParticularsActivity.setSpik(TVParticularsActivity.playingPosition + 1, false);
                    }
                }
                break;
            case -2305:
                // isError records the failure, and in full screen the view is switched back to the
                // small window.
                TVParticularsActivity.isError = true;
                TVParticularsActivity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                if (TVParticularsActivity.isFull) {
                    AppLogger.d("先强行转换为竖屏显示");
                    TVParticularsActivity.superVodPlayerView.settingSmallVideo();
                }
                break;
            case -2301:
                TVParticularsActivity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                break;
            case 2103:
                // Both the "not_net" and "normal" network types count as no usable connection
                // here, and playback is paused after the toast.
                if ((NetworkUtil.getNetWorkType(TVParticularsActivity)).equals("not_net") || (NetworkUtil.getNetWorkType(TVParticularsActivity)).equals("normal")) {
                    //无网络
                    ToastUtil.showCenterToast("视频加载失败，请检查网络后重试");
                    TVParticularsActivity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                    TVParticularsActivity.superVodPlayerView.onPause();
                }
                break;
            case 2003:
                // While an ad is on screen or the activity is not in front, playback is paused and
                // the first-success statistics are held back.
                if (TVParticularsActivity.isAdShowing || !AppUtils.isActivityOnTop(TVParticularsActivity)) {
                    //开始显示 手动结束
                    TVParticularsActivity.superVodPlayerView.onPause();
                    return;
                }
                //只显示第一次需要
                if (TVParticularsActivity.isSucceed == 0) {
                    TVParticularsActivity.playtStatistics("movie_read_succeed_first");
                    TVParticularsActivity.statistics(false);
                    TVParticularsActivity.isSucceed++;
                }
                break;
            case 2004: {//播放开始
                // Playback stays paused while an ad, another activity, a pending share or a Wi-Fi
                // prompt comes first. The share window is shown only when no ad is on screen.
                if (TVParticularsActivity.isAdShowing || !AppUtils.isActivityOnTop(TVParticularsActivity) || TVParticularsActivity.isShare || TVParticularsActivity.isWifiError) {
                    if (TVParticularsActivity.isShare && !TVParticularsActivity.isAdShowing) {
                        TVParticularsActivity.showShareWindow();
                    }
                    TVParticularsActivity.superVodPlayerView.onPause();
                    return;
                }
                AppLogger.d("关闭暂停广告");
                // Any pause-ad views left in the ad container are removed before playback
                // continues.
                TVParticularsActivity.rl_Ad_video.removeAllViews();
                TVParticularsActivity.rl_Ad_video.removeAllViewsInLayout();
                TVParticularsActivity.playing = true;
                // 显示控制栏
                if (TVParticularsActivity.isSubsection) {
                    TVParticularsActivity.tvParticularsFlvcdUtils.subsectionSeek(TVParticularsActivity.seekTo);
                    if (TVParticularsActivity.tvParticularsFlvcdUtils.getModou().playPosition != 0) {
                        TVParticularsActivity.superVodPlayerView.hideControl();
                    } else {
                        TVParticularsActivity.superVodPlayerView.showControl();
                    }
                } else {
                    TVParticularsActivity.superVodPlayerView.showControl();

                    // A pending seek is applied directly, except for URLs from one particular
                    // host.
                    if (TVParticularsActivity.seekTo > 0 && !TVParticularsActivity.isSubsection && !(TVParticularsActivity.news_url.contains("tanshq.com"))) {
                        TVParticularsActivity.superVodPlayerView.seekTo(TVParticularsActivity.seekTo);
                    }
                }
                // Clearing seekTo stops a later start event from seeking again, and lets
                // FlvcdCallback set a forced start for the next source.
                TVParticularsActivity.seekTo = 0;
                TVParticularsActivity.myHandler.sendEmptyMessageDelayed(18004, 3 * 1000);
                // When mFinalCount is 0, playback is paused unless the play mode is 3.
                if (GameVideoApplication.mFinalCount == 0 && TVParticularsActivity.superVodPlayerView.getPlayMode() != 3) {
                    TVParticularsActivity.superVodPlayerView.onPause();
                }
                // A pending speed is applied once and then reset to 1.0, so later starts do not
                // apply it again.
                if (TVParticularsActivity.speed != 1.0) {
                    TVParticularsActivity.superVodPlayerView.setSpeed(TVParticularsActivity.speed);
                    TVParticularsActivity.speed = 1.0;
                }
                // Success is reported once per episode position: isPlayOk holds the last reported
                // position, and upForceSucceed forces another report for the same position.
                if (TVParticularsActivity.playingPosition != TVParticularsActivity.isPlayOk || TVParticularsActivity.upForceSucceed) {
                    TVParticularsActivity.upForceSucceed = false;
                    TVParticularsActivity.isPlayOk = TVParticularsActivity.playingPosition;
                    AppLogger.d("上报--成功");
                    TVParticularsActivity.upForceSucceed = false;
                    TVParticularsActivity.upError(false);
                    TVParticularsActivity.playtStatistics("movie_read_succeed");
                }
                // The cellular-data toast names the current definition and is shown once, until
                // isShowWifiTosat is set again.
                if (!NetworkUtil.getNetWorkType(TVParticularsActivity).equals("wifi") && TVParticularsActivity.isShowWifiTosat) {
                    ToastUtil.showTopToast("当前正在使用流量播放" + TVParticularsActivity.defName + "清晰度");
                    TVParticularsActivity.isShowWifiTosat = false;
                }
                break;
            }
            case 2807:
                // 切换为横屏全屏
                TVParticularsActivity.isFull = true;
                TVParticularsActivity.rl_detil_bom_ad.setVisibility(View.GONE);
                TVParticularsActivity.rl_video_root.getLayoutParams().height = AppUtils.getScreenHeight();
                TVParticularsActivity.rl_video_root.getLayoutParams().width = AppUtils.getScreenWidth()
                        + AppUtils.getStatusBarHeight(TVParticularsActivity)
                        + AppUtils.getNavigationBarHeight(TVParticularsActivity) + 1000;
                // Both layout switches post message 18006 one second later and clear the ad
                // container.
                TVParticularsActivity.myHandler.sendEmptyMessageDelayed(18006, 1000L);
                TVParticularsActivity.hideNavigationBar();
                UMUpLog.upLog(TVParticularsActivity, "play_sertting_landscape");
                TVParticularsActivity.rl_Ad_video.removeAllViews();
                TVParticularsActivity.rl_Ad_video.removeAllViewsInLayout();
                break;
            case 2808:
                // 切换为竖屏小窗口
                TVParticularsActivity.isFull = false;
                // The small window keeps a 16:9 ratio: a screen width of 1080 gives 1080 * 9 / 16
                // = 607 after integer division.
                TVParticularsActivity.rl_video_root.getLayoutParams().height = AppUtils.getScreenWidth() * 9 / 16;
                TVParticularsActivity.myHandler.sendEmptyMessageDelayed(18006, 1000L);
                TVParticularsActivity.superVodPlayerView.hideControl();
                UMUpLog.upLog(TVParticularsActivity, "play_sertting_window");
                TVParticularsActivity.rl_Ad_video.removeAllViews();
                TVParticularsActivity.rl_Ad_video.removeAllViewsInLayout();
                break;
            default:
                break;
        }
    }
}
