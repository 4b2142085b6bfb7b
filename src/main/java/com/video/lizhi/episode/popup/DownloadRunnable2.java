/*
 * Carries a row's position and its DownloadCallback from a posted click to the adapter, where
 * run() passes both to notifyDownloadOdd.
 */
package com.video.lizhi.episode.popup;

class DownloadRunnable2 implements Runnable {
    final DownloadEpisodeAdapter.DownloadStateListener callback;
    final DownloadClickListener2 parent;

    DownloadRunnable2(DownloadClickListener2 parent, DownloadEpisodeAdapter.DownloadStateListener callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        parent.adapter.notifyDownloadOdd(this.callback, parent.position);
    }
}
