/*
 * Completion callback that does nothing, for collect loads that need no follow-up step.
 */
package com.video.lizhi.future.user.activity;

class EmptyCollectCallback implements HistoryActivity.LoadCompleteCallback {
    @Override
    public void onComlpete() {
    }
}
