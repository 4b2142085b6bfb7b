/*
 * Handles a tap on an episode by setting isPlaySelecting before it calls setSpik, so the flag is
 * already true while setSpik runs, then scrolls the list to the tapped position.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.episode.popup.VarietyAdapter;

class SelectEpisodeListener implements VarietyAdapter.SelectListener {
    final TVParticularsActivity activity;

    SelectEpisodeListener(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void select(int position) {
        this.activity.isPlaySelecting = true;
        AppLogger.d("spik_log_7");
        this.activity.setSpik(position, false);
        this.activity.scrollToPosition(position, true);
    }
}
