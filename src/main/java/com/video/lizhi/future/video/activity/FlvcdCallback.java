/*
 * Applies the results of resolving a playable stream to the detail activity's player and fields.
 * Each callback first drops any result whose token is not the last entry in the activity's
 * playPassword list, so only the newest request takes effect. A URL result sets the headers, the
 * start position and the definition list, then hands off to definitionSelect. A player-model
 * result goes to goflvcdPlay, or shows a Wi-Fi prompt when the device is off Wi-Fi without
 * cellular consent.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.Helper;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.crack.crackUtils.TVParticularsCallBack;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerModel;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;

class FlvcdCallback implements TVParticularsCallBack {
    final com.video.lizhi.future.video.activity.TVParticularsActivity activity;

    FlvcdCallback(com.video.lizhi.future.video.activity.TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void flvcdError(int error, String showNews, int password) {
        // Stale results are ignored: with playPassword [3, 4], a callback carrying 3 returns here.
        // The list must be non-empty, or get(-1) throws IndexOutOfBoundsException.
        if (activity.playPassword.get(activity.playPassword.size() - 1) != password) {
            return;
        }
        AppLogger.d("pler_" + error);
        activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
        // The error cover is shown even when reporting is disabled; only the upload through
        // upLoactionError is skipped.
        if (Helper.isReportDisabled()) {
            return;
        }
        activity.upLoactionError(error, showNews);
    }

    @Override
    public void flvcdPlay(String playThree, FlvcdDefInfo flvcdDefInfo, String NewsUrl, int password) {
        if (password != activity.playPassword.get(activity.playPassword.size() - 1)) {
            return;
        }
        if (TextUtils.isEmpty(playThree)) {
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
            // Re-enters flvcdError with the same token, so the token check there passes and the
            // error is reported with the page URL.
            flvcdError(-10033, NewsUrl, password);
            return;
        }
        // Headers from an earlier result are kept unless this result brings a non-empty set.
        if (flvcdDefInfo.getNgheader() != null && flvcdDefInfo.getNgheader().size() != 0) {
            activity.play_header = flvcdDefInfo.getNgheader();
        }
        // In projection mode only the URL is stored in the model; the start position and
        // definitions are left untouched.
        if (activity.isProjetionPlay) {
            activity.news_url = playThree;
            activity.superPlayerModel.videoURL = activity.news_url;//播放url
            return;
        }
        // A forced skip sets the start only when no seek is pending, so a position already in
        // seekTo wins.
        if (flvcdDefInfo.getForce_skip() == 1 && flvcdDefInfo.getStart() > 0 && activity.seekTo == 0) {
            activity.seekTo = flvcdDefInfo.getStart();
        }

        activity.defList = flvcdDefInfo;
        activity.news_url = playThree;
        activity.defName = flvcdDefInfo.getDef();
        activity.playTVListPosition = flvcdDefInfo.getSelectPosition();
        // Each definition entry is converted by Utils.selectDef in order, so indexes in videoList
        // match getDefs().
        ArrayList videoList = new ArrayList<>();
        for (int i = 0; i < flvcdDefInfo.getDefs().size(); i++) {
            videoList.add(Utils.selectDef(flvcdDefInfo.getDefs().get(i)));
        }
        activity.definitionSelect(activity.news_url, videoList);
    }


    @Override
    public void flvcdPlay(MySuperPlayerModel superPlayerModels, FlvcdDefInfo flvcdDefInfo, String NewsUrl, int password) {
        if (password != activity.playPassword.get(activity.playPassword.size() - 1)) {
            return;
        }
        activity.defName = flvcdDefInfo.getDef();
        activity.defList = flvcdDefInfo;
        // Playback goes ahead on Wi-Fi or when the stored OPERATOR_RAMIND flag is true. Otherwise
        // the Wi-Fi prompt is shown only while alreadyWifiError is false, and isWifiError makes
        // the player-event handler pause at playback start.
        if ((NetworkUtil.getNetWorkType(activity).equals("wifi") || PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false))) {
            activity.goflvcdPlay(superPlayerModels, flvcdDefInfo);
        } else if (!activity.alreadyWifiError) {
            activity.isWifiError = true;
            activity.superVodPlayerView.setWIFIError();
        }
    }
}
