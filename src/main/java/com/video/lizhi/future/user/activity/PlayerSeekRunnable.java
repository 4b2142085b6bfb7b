/*
 * Delayed task from FullScreenPlayEventListener that calls setVodRedios(90) on the player view
 * when its getRedio() returns 1, and does nothing otherwise.
 */
package com.video.lizhi.future.user.activity;

class PlayerSeekRunnable implements Runnable {
    final FullScreenPlayEventListener playEvent;

    PlayerSeekRunnable(FullScreenPlayEventListener playEvent) {
        this.playEvent = playEvent;
    }

    @Override
    public void run() {
        if (playEvent.activity.location_view.getRedio() == 1) {
            playEvent.activity.location_view.setVodRedios(90);
        }
    }
}
