/*
 * Reacts to the feed player's playback events on behalf of Page2Activity. One pair of event codes
 * marks the current row selected in the video adapter. Another code restarts the stored play_url,
 * one code updates the seek bar from the event bundle, and three other codes are ignored.
 */
package com.video.lizhi.future.video.activity;

import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

class PlayEventListener
        implements ITXVodPlayListener {
    final Page2Activity activity;

    PlayEventListener(Page2Activity page2activity) {
        activity = page2activity;
    }

    @Override
    public void onNetStatus(TXVodPlayer txvodplayer, Bundle bundle) {
    }

    @Override
    public void onPlayEvent(TXVodPlayer txvodplayer, int i, Bundle bundle) {
        // Progress and duration are read in milliseconds from every event's bundle, even though
        // only event 2005 uses them.
        int i1 = bundle.getInt("EVT_PLAY_PROGRESS_MS");
        int j = bundle.getInt("EVT_PLAY_DURATION_MS");
        if (i == 2004 || i == 2013) {
            activity.videoAdapter.selectCurrent();
            return;
        }
        if (i == 2007 || i == 2103 || i == -2301) {
            return;
        }
        if (i == 2006) {
            // Restarts from the URL stored by PlayUrlCallback, so playback repeats the current
            // item.
            txvodplayer.startPlay(activity.play_url);
            return;
        }
        if (i == 2005) {
            if (activity.seekbar_progress != null) {
                // Both values are divided by 1000, so the seek bar works in whole seconds; for
                // example, 95500 ms gives 95.
                activity.seekbar_progress.setMax(j / 1000);
                activity.seekbar_progress.setProgress(i1 / 1000);
            }
        }
    }
}
