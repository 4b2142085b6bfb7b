/*
 * Deferred step of a download tap: run from the view's message queue on the UI thread, it calls
 * the owner's notifyDownloadOdd with the row position and the state callback.
 */
package com.video.lizhi.episode.popup;

class DownloadRunnable implements Runnable{

    final DownloadClickListener parent;
    
    final DownloadEpisodeAdapter.DownloadStateListener callback;
    
    DownloadRunnable(DownloadClickListener parent, DownloadEpisodeAdapter.DownloadStateListener callback) {
        this.parent = parent;
        this.callback = callback;
    }


    @Override
    public void run() {
        parent.owner.notifyDownloadOdd(callback, parent.position);
    }
}
