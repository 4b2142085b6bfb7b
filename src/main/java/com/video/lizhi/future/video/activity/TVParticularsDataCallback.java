/*
 * Handles the detail response for a show. On a non-empty 200 body it parses a TVParticularsBean
 * and fills the header, category, comment badge, collect icon and episode count, and saves the
 * resume fields. It then calls initPicList and IntelligentJump, sets up the picker row, requests
 * related videos and shows the bottom ad. On failure it posts message 1701 to the front of the
 * handler queue, marks the player as having no URL and shows the error with a retry hint.
 */
package com.video.lizhi.future.video.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

class TVParticularsDataCallback extends HttpCallback {
    final TVParticularsActivity activity;

    TVParticularsDataCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String str, int statusCode, String err, int requestCode, boolean isTokenInvalid) {
        if (!TextUtils.isEmpty(str)
                && statusCode == 200) {
            activity.rv_community.setVisibility(View.VISIBLE);
            activity.mTVParticularsBean = GsonUtils.json2Bean(str, TVParticularsBean.class);
            activity.upTime = activity.mTVParticularsBean.getBroadcast_reporting_time();
            activity.tv_title.setText(activity.mTVParticularsBean.getTitle());
            // Only the first two comma-separated categories are shown, joined by a spaced dot. For
            // example, "A,B,C" becomes "A  ·  B" and "A" stays "A".
            String[] split = activity.mTVParticularsBean.getCat().split(",");/*类型*/
            String goodText = "";
            for (int i = 0; i < split.length; i++) {
                if (i == 1) {
                    goodText += "  ·  " + split[i];
                } else {
                    if (i == 0) {
                        goodText += split[i];
                    }
                }
            }
            activity.tv_style.setText(goodText);/*类型*/
            activity.tv_number.setText("");
            // The comment count must be numeric text, or parseInt throws. The badge shows only for
            // counts above zero.
            if (Integer.parseInt(activity.mTVParticularsBean.getComment_count()) > 0) {
                activity.tv_comment_number.setText(activity.mTVParticularsBean.getComment_count());
                activity.tv_comment_number.setVisibility(View.VISIBLE);
            } else {
                activity.tv_comment_number.setVisibility(View.GONE);
            }
            activity.news_type = activity.mTVParticularsBean.getNews_type();

            // A collected show gets the selected icon. Otherwise the icon is picked to match dark
            // mode.
            if (TextUtils.equals(activity.mTVParticularsBean.getIs_collect(), "1")) {
                activity.iv_collect.setBackgroundResource(R.drawable.collect_ic_select);
            } else {
                if (AppUtils.isDarkMode(activity)) {
                    activity.iv_collect.setBackgroundResource(R.drawable.collect_ic_w);
                } else {
                    activity.iv_collect.setBackgroundResource(R.drawable.collect_ic);
                }
            }
            if (!TextUtils.isEmpty(activity.mTVParticularsBean.getHint())) {
                // The flag keeps a repeated response from queuing message 1702 again. The message
                // is delivered 3000 ms later.
                if (!activity.isShowHitTost) {
                    activity.isShowHitTost = true;
                    activity.myHandler.sendEmptyMessageDelayed(1702, 3000);
                }
            }

            // When the uploaded count equals the total, the series reads as complete. Otherwise it
            // reads as updated to the latest episode. selectPlayDates takes that count either way:
            // total 40 with 25 uploaded gives 25.
            if (TextUtils.equals(activity.mTVParticularsBean.getTotal_count(), activity.mTVParticularsBean.getUp_count())) {
                activity.tv_pitch_number.setText("全" + activity.mTVParticularsBean.getTotal_count() + "集");
                activity.selectPlayDates = Integer.parseInt(activity.mTVParticularsBean.getTotal_count());
            } else {
                activity.tv_pitch_number.setText("更新至第" + activity.mTVParticularsBean.getUp_count() + "集");
                activity.selectPlayDates = Integer.parseInt(activity.mTVParticularsBean.getUp_count());
            }

            String playSeconds = activity.mTVParticularsBean.getPlay_seconds();
            String playlinkNum = activity.mTVParticularsBean.getPlaylink_num();
            // A value of "0" leaves current and playNumber at whatever they held before.
            if (!TextUtils.equals("0", playSeconds)) {
                activity.current = playSeconds;
            }
            if (!TextUtils.equals("0", playlinkNum)) {
                activity.playNumber = playlinkNum;
            }
            // Both calls run only after selectPlayDates, current and playNumber have been assigned
            // above.
            activity.initPicList();
            activity.IntelligentJump();
            // Type 11 with one uploaded episode hides the picker row. Every other case keeps the
            // row in the layout as INVISIBLE, with clicks turned off only for type 11.
            if (activity.news_type.equals("11") && Integer.parseInt(activity.mTVParticularsBean.getUp_count()) == 1) {
                activity.rl_pitch_root.setVisibility(View.GONE); //剧集单集则隐藏
            } else {
                if (activity.news_type.equals("11")) {
                    activity.rl_pitch_root.setClickable(false);
                } else {
                    activity.rl_pitch_root.setClickable(true);
                }
                activity.rl_pitch_root.setVisibility(View.INVISIBLE);
                //判断ln是否显示
                if (activity.headRootView.findViewById(R.id.rl_date_ly_1).getVisibility() == View.VISIBLE) {
                    // Posted with zero delay, so message 702 runs only after this callback
                    // returns.
                    activity.myHandler.sendEmptyMessageDelayed(702, 0);
                }
            }

            if (activity.news_type.equals("12")) {
                AppLogger.d("spik_log_9");
                activity.setSpik(activity.playingPosition, true);
            }

            // Related videos are requested for news_id, page 1, through getCorrelaCallBack.
            activity.load_more.loadMoreFinish(false, false);
            API_TV.ins().getVideoCorrelation(activity.TAG, activity.news_id, "", 1, activity.getCorrelaCallBack);
            DetilUtils.showDitBomAd(activity.rl_detil_bom_ad);
        } else {
            // arg1 1 rides with message 1701. Posting at the front of the queue puts it ahead of
            // messages already waiting.
            Message msg = new Message();
            msg.arg1 = 1;
            msg.what = 1701;
            activity.myHandler.sendMessageAtFrontOfQueue(msg);
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.NOT_URL);
            ((TextView) activity.findViewById(R.id.tv_error_video)).setText(err + ",点我重试");
            ToastUtil.showBottomToast(err);
        }
        return false;
    }
}
