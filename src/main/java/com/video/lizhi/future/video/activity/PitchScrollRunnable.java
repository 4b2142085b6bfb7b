/*
 * Scrolls the episode picker rv_pitch around the given position, based on how many episodes
 * (selectPlayDates) lie past it.
 */
package com.video.lizhi.future.video.activity;

class PitchScrollRunnable implements Runnable {
    final TVParticularsActivity activity;
    final int position;

    PitchScrollRunnable(TVParticularsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Example with 10 episodes: position 5 scrolls to 6, position 9 scrolls to 9, and position
        // 10 scrolls to 9. A negative difference scrolls nowhere.
        int tmp = activity.selectPlayDates - position;
        if (tmp >= 2) {
            activity.rv_pitch.scrollToPosition(position + 1);
        } else if (tmp >= 1) {
            activity.rv_pitch.scrollToPosition(position);
        } else if (tmp >= 0) {
            activity.rv_pitch.scrollToPosition(position - 1);
        }
    }
}
