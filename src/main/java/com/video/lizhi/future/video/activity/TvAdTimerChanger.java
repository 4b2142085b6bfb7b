package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ADShowChanger;

/**
 * ADShowChanger whose timeout and error callbacks both post message 1887 to the activity's handler
 * and then call adTimerOut; only the debug tags differ. sendEmptyMessage only queues the message,
 * so the 1887 handling runs later on the handler's looper, not inside this call.
 */
class TvAdTimerChanger implements ADShowChanger {
    final TVParticularsActivity activity;

    TvAdTimerChanger(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override // com.video.lizhi.utils.ADShowChanger
    public void timerOut() {
        this.activity.myHandler.sendEmptyMessage(1887);
        this.activity.adTimerOut();
        AppLogger.debug("ADTIME---142");
    }

    @Override // com.video.lizhi.utils.ADShowChanger
    public void showError() {
        this.activity.myHandler.sendEmptyMessage(1887);
        this.activity.adTimerOut();
        AppLogger.debug("ADTIME---141");
    }
}
