/*
 * Routes app-wide events to the detail activity by numeric id. The events cover switching to
 * another series entry, starting, stopping or advancing a screen cast, Wi-Fi connect and
 * disconnect, restart, toggling isAdTimer, and opening feedback. Starting a cast gives the player
 * a ProjectionCallbackImpl that reaches the activity through this listener. isProjetionPlay is set
 * when a cast starts and cleared by event 67586. Unknown ids are ignored.
 */
package com.video.lizhi.future.video.activity;

import android.os.Build;
import android.text.TextUtils;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class TVParticularsEventListener implements EventListener {
    final TVParticularsActivity activity;

    TVParticularsEventListener(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventid, int arg1, int arg2, Object object) {
        HashMap map;
        switch (eventid) {
            case 2377:
                SeriesInfo.SeriesListBean seriesListBean = (SeriesInfo.SeriesListBean) object;
                // Only a non-null entry whose news_id differs from the current one switches pages,
                // so tapping the current series does nothing.
                if (seriesListBean != null && !TextUtils.isEmpty(seriesListBean.getNews_id()) && !TextUtils.equals(activity.news_id, seriesListBean.getNews_id())) {
                    activity.isError = false;
                    // These calls and the analytics event all run before startNewsPage switches
                    // ids. mTVParticularsBean must be non-null here, since its title is read.
                    activity.statistics(true);

                    activity.goEliminate();
                    map = new HashMap();
                    map.put("type", "详情模块推荐" + seriesListBean.getName());
                    map.put("new_series_name", activity.mTVParticularsBean.getTitle() + "_" + seriesListBean.getName().toString().trim());
                    map.put("new_series_date", activity.mTVParticularsBean.getTitle() + "_" + seriesListBean.getName().toString().trim() + "_" + seriesListBean.getTitle());
                    UMUpLog.upLog(activity, "click_series_list_item", map);

                    activity.startNewsPage(seriesListBean.getNews_id());

                    // The adapter is marked after the switch so that the tapped entry shows as
                    // selected.
                    if (activity.seriesListAdapter != null) {
                        activity.seriesListAdapter.setSelectedKey(seriesListBean.getNews_id());
                    }
                }
                break;
            case 67585:

                // A cast already running ignores repeated start events. The flag is set before
                // setProjection is called.
                if (activity.isProjetionPlay) {
                    return;
                }
                //投屏播放
                activity.tvStatistics(true);
                UMUpLog.upLog(activity, "tv_play_success");
                activity.isProjetionPlay = true;
                activity.superVodPlayerView.resetPlayer();

                // object must be the cast target as a String, or the cast cast fails.
                activity.superVodPlayerView.setProjection((String) object, new ProjectionCallbackImpl(this));
                break;
            case 67586:
                // Event 67586 stops the cast and clears isProjetionPlay. Event 67587 with arg1 0
                // stops it without clearing the flag, with 1001 plays the next episode, and
                // ignores other values.
                activity.objectionPlayStop();
                activity.isProjetionPlay = false;
                break;
            case 67587:
                if (arg1 == 0) {
                    activity.objectionPlayStop();
                } else if (arg1 == 1001) {
                    activity.theNextSetOf();/*播放下一集*/
                }
                break;
            case 20487:
                // arg1 101 means Wi-Fi connected and calls clickShoot if a player exists. arg1 102
                // means disconnected and always shows a toast.
                if (arg1 == 101) { //wifi连接
                    if (activity.superVodPlayerView != null) {
                        activity.clickShoot();
                        ToastUtil.showCenterToast("wifi已经连接");
                    }
                } else if (arg1 == 102) { //wifi断开
                    ToastUtil.showCenterToast("wifi已经断开，有可能消耗4G流量");
                    // The Wi-Fi error cover is skipped when alreadyWifiError is true or
                    // OPERATOR_RAMIND is set.
                    if (activity.superVodPlayerView != null && !activity.alreadyWifiError && !PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
                        activity.isWifiError = true;
                        activity.superVodPlayerView.setWIFIError();
                    }
                }
                break;
            case 2356: {
                // Calls the activity's onRestart directly, outside the normal lifecycle.
                activity.onRestart();
                break;
            }
            case 2357: {
                AppLogger.log("测试remove", new Object[]{"true"});
                // Events 2357 and 2360 set isAdTimer, and 2358 and 2359 clear it. Events 2357 and
                // 2358 also log AD_timer's text, so that view must exist.
                activity.isAdTimer = true;
                AppLogger.d("ADPlayerUtils", "打开计时" + activity.AD_timer.getText().toString().trim());
                break;
            }
            case 2358: {
                AppLogger.log("测试remove", new Object[]{"false"});
                AppLogger.d("ADPlayerUtils", "暂停计时" + activity.AD_timer.getText().toString().trim());
                activity.isAdTimer = false;
                break;
            }
            case 2359: {
                AppLogger.log("测试remove", new Object[]{"false"});
                activity.isAdTimer = false;
                break;
            }
            case 2360: {
                AppLogger.log("测试remove", new Object[]{"true"});
                activity.isAdTimer = true;
                break;
            }
            case 2385:/*点击反馈*/
                // The device manufacturer and model are logged, then setFeedBackInfo runs before
                // FeedBackActivity opens.
                map = new HashMap();
                map.put("MANUFACTURER", Build.MANUFACTURER);
                map.put("MODEL", Build.MODEL);
                map.put("MANUFACTURER_MODEL", Build.MANUFACTURER + "_" + Build.MODEL);
                UMUpLog.upLog(activity, "click_feedback", map);
                activity.setFeedBackInfo();
                FeedBackActivity.startActivity(activity);
                break;
        }
    }
}
