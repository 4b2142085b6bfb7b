/*
 * Completion callback that does nothing, for history loads that need no follow-up step.
 */
package com.video.lizhi.future.user.activity;

class EmptyHistoryCallback implements HistoryActivity.LoadCompleteCallback {
    @Override
    public void onComlpete() {
    }
}
