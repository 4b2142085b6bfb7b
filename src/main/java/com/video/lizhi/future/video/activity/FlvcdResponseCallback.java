/*
 * Handles the reply to a format parse request on the TV details screen. A 200 reply with a body is
 * parsed into the activity's cp_data. That data gets the current web URL, site and episode number,
 * then goes to the format utility to start playback. Any other reply is logged with its status and
 * news id, shows the error cover, resets the player and toasts the message. The method returns
 * false on every path.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.video.lizhi.server.entry.FlvcdInfo;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.net.AESKeyResponseCallback;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.HashMap;

class FlvcdResponseCallback extends AESKeyResponseCallback {
    final TVParticularsActivity activity;

    FlvcdResponseCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String s, int i, String s1, int i1, boolean b) {
        if (i == 200 && !TextUtils.isEmpty(s)) {
            try {
                // cp_data is replaced on the activity itself, so later code that reads
                // activity.cp_data sees this reply's data.
                activity.cp_data = GsonUtils.json2Bean(s, FlvcdInfo.class);
                activity.cp_data.setUrl(activity.web_url);
                activity.cp_data.setSite(activity.site);
                activity.cp_data.setPlay_index(activity.playNumber);
                // The seek position is passed only when positive and as -1 otherwise. The last
                // playPassword entry is used, so an empty list throws and lands in the catch
                // below.
                activity.tvParticularsFlvcdUtils.initForMatList(activity.cp_data, activity.seekTo > 0 ? activity.seekTo : -1, activity.cp_id, activity.playPassword.get(activity.playPassword.size() - 1), activity.defName);
            } catch (Exception e) {
                // Any exception in parsing or setup ends here, including a null parse result,
                // which makes setUrl throw.
                activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                activity.superVodPlayerView.resetPlayer();
            }
        } else {
            HashMap<String, String> data = new HashMap<>();
            // The error code joins the status and the news id, e.g. status 500 for news 77 gives
            // "500_77".
            data.put("errorcode", i + "_" + activity.news_id);
            UMUpLog.upLog(activity, "video_format_parse_error", data);
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
            activity.superVodPlayerView.resetPlayer();
            ToastUtil.showBottomToast(s1);
        }
        return false;
    }
}
