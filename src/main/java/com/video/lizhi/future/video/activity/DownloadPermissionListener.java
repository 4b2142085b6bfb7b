/*
 * Opens the download popup for TVParticularsActivity once the permission request is granted. It
 * builds the popup on first use, logs the click, shows the popup with the current definition list
 * and pauses the player while the popup is open. The dismiss listener set afterwards resumes the
 * player, so the pause and resume pair up across the popup's life. Denial does nothing.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.video.lizhi.utils.permission.OnPermissionListener;
import com.video.lizhi.utils.views.popup.TVSelectVideoDowloadPopup;

import java.util.ArrayList;

import jaygoo.library.m3u8downloader.bean.DefListBean;

class DownloadPermissionListener implements OnPermissionListener {
    final TVParticularsActivity activity;

    DownloadPermissionListener(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The popup is built once and then reused, so its constructor arguments (cover, title,
        // playingPosition, ids, playNames) are those of the first grant, while show gets the
        // current position each time. The cover is the vertical picture, or the horizontal one
        // when the vertical is empty.
        if (this.activity.tvSelectVideoDowloadPopup == null) {
            this.activity.tvSelectVideoDowloadPopup = new TVSelectVideoDowloadPopup(
                    this.activity, !TextUtils.isEmpty(this.activity.mTVParticularsBean.getVer_pic()) ? this.activity.mTVParticularsBean.getVer_pic() : this.activity.mTVParticularsBean.getHar_pic(),
                    this.activity.mTVParticularsBean.getTitle(), this.activity.playingPosition, this.activity.news_id, this.activity.pl_id, this.activity.playNames, this.activity.news_type, this.activity.play_header);
        }
        this.activity.playtStatistics("click_dowload");
        // Skipped while the popup is already showing, so a repeat grant neither shows it again nor
        // pauses the player again.
        if (this.activity.tvSelectVideoDowloadPopup != null && !this.activity.tvSelectVideoDowloadPopup.isShowing()) {
            if (this.activity.defList != null) {
                // Each definition name becomes a DefListBean with only def_name set, in getDefs()
                // order; with no defList the popup gets null.
                ArrayList<DefListBean> defListBeans = new ArrayList<>();
                for (String s : this.activity.defList.getDefs()) {
                    DefListBean defListBean = new DefListBean();
                    defListBean.setDef_name(s);
                    defListBeans.add(defListBean);
                }
                this.activity.tvSelectVideoDowloadPopup.show(this.activity.rl_beroot, defListBeans, this.activity.playingPosition, this.activity.retry, this.activity.next, this.activity.site, true);
            } else {
                this.activity.tvSelectVideoDowloadPopup.show(this.activity.rl_beroot, null, this.activity.playingPosition, this.activity.retry, this.activity.next, this.activity.site, true);
            }
            this.activity.superVodPlayerView.onPause();
        }
        // Set on every grant, even when the popup was already showing, and replaces the earlier
        // listener.
        this.activity.tvSelectVideoDowloadPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    public void onDenied() {
    }
}
