/*
 * Receives screen-cast callbacks from the player view and applies them to TVParticularsActivity,
 * which it reaches through the event listener that created it. The quality-select and device
 * callbacks set isProjetionPlay. Closing the cast hands playback back to the local player.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

class ProjectionCallbackImpl implements MySuperPlayerView.projetionCallBack {
    final TVParticularsEventListener parent;

    ProjectionCallbackImpl(TVParticularsEventListener parent) {
        this.parent = parent;
    }

    @Override
    public void selectMalv(TCVideoQulity name) {
        AppLogger.d("投屏选择清晰度" + parent.activity.play_form);
        ToastUtil.showToast("正在为您切换清晰度...");
        parent.activity.isProjetionPlay = true;
        // Only play_form 3 sends a new parse request with the chosen quality name. Its result goes
        // to getFormatCularTVDateCallBack.
        if (parent.activity.play_form.equals("1")) {
            String url = name.url;
        } else if (parent.activity.play_form.equals("3")) {
            API_TV.ins().getTVCULAR(parent.activity.TAG, parent.activity.web_url,
                    name.name, parent.activity.retry, parent.activity.next,
                    parent.activity.cp_id, parent.activity.site, parent.activity.mpl_id, parent.activity.getFormatCularTVDateCallBack);
        }
    }

    @Override
    public void backDeiv(TCVideoQulity name) {
        parent.activity.isProjetionPlay = true;

    }

    @Override
    public void selectDeiv() {
        parent.activity.isProjetionPlay = true;

    }

    @Override
    public void schedule(int schedule) {//投屏进度

    }

    @Override
    public void delect() {
        // When no model is saved, or its videoURL is empty, the local player just resumes.
        // Otherwise the saved model is replayed at selectPlayDates and playingPosition with
        // vip_count, and the cast state is then cleared. isProjetionPlay is not reset here.
        if (parent.activity.superPlayerModel == null || TextUtils.isEmpty(parent.activity.superPlayerModel.videoURL)) {
            parent.activity.superVodPlayerView.onResume();
        } else {
            parent.activity.superVodPlayerView.playWithMode(parent.activity.superPlayerModel, parent.activity.selectPlayDates, parent.activity.playingPosition, parent.activity.vip_count, true);
            parent.activity.superVodPlayerView.delectProjection();//清理
        }
        ToastUtil.showBottomToast("投射关闭");
    }

    @Override
    public void volume(int voice) {//投屏音量
        if (parent.activity.isProjetionPlay && voice <= 100 && voice >= 0) {
            int v = voice / 5;

        }

    }
}
