/*
 * Reacts to an item selection on TVParticularsActivity. It hides the player's loading view, flags
 * the selection, logs it, calls setSpik with the position and false, and hides share_play_finally.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.nextjoy.library.log.AppLogger;

class ParticularsPlayListener implements TVParticularsActivity.PichCallBack {
    final TVParticularsActivity activity;

    ParticularsPlayListener(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override
    public void onItemSelected(int position) {
        this.activity.superVodPlayerView.hideLoding();
        // The flag is set before setSpik, so anything setSpik reaches already reads it as true.
        this.activity.isPlaySelecting = true;
        AppLogger.d("spik_log_5");
        this.activity.setSpik(position, false);
        this.activity.share_play_finally.setVisibility(View.GONE);
    }
}
