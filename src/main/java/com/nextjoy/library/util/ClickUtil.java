package com.nextjoy.library.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a tap that comes less than {@link #MIN_INTERVAL} ms after the last
 * accepted one is a fast click. All methods share the one last-tap time.
 */
public final class ClickUtil {
    public static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtil() {
    }

    /**
     * True when this tap follows the last accepted tap too closely (and should be dropped);
     * otherwise the tap is accepted and its time recorded.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * True when the tap is accepted, the opposite of {@link #isFastClick()}.
     */
    public static boolean isValidClick() {
        return !isFastClick();
    }
}
