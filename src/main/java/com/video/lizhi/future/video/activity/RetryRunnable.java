/*
 * Posted by PlayerControlCallback.upError to run one retry step after a delay, then log the
 * updated retry and next counters with their limits.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;

class RetryRunnable implements Runnable {
    final PlayerControlCallback playback;

    RetryRunnable(PlayerControlCallback playercontrolcallback) {
        playback = playercontrolcallback;
    }

    @Override
    public void run() {
        // Passing false takes the path that advances the counters and calls setSpik, so the log
        // below shows values after the step.
        playback.clickErrorPlay(false);
        AppLogger.d((new StringBuilder()).append("\u91cd\u8bd5\u903b\u8f91---\u5f53\u524dretry\uff1a").append(playback.activity.retry).append(",\u5f53\u524dnext").append(playback.activity.next).append(",\u5f53\u524dnextNum").append(playback.activity.next_num).append(",\u5f53\u524dretryNum").append(playback.activity.retry_num).toString());
    }
}
