package com.video.lizhi.utils;

/**
 * How an ad loader reports the end of an ad to the screen that asked for it: timerOut when the ad
 * ran out (skipped, counted down, or no config), showError when no ad could be shown.
 */
public interface ADShowChanger {
    void timerOut();

    void showError();
}
