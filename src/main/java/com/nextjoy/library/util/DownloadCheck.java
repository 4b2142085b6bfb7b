package com.nextjoy.library.util;

import android.os.SystemClock;

/**
 * Keeps one user action from starting the same download twice (for example when an ad both
 * times out and reports an error).
 */
public final class DownloadCheck {
    /**
     * A second start within this many ms of the last one is skipped.
     */
    public static final long MIN_INTERVAL = 1000L;
    private static long lastStart;

    private DownloadCheck() {
    }

    /**
     * True when a download was started less than {@link #MIN_INTERVAL} ms ago; otherwise records
     * this start and returns false.
     */
    public static synchronized boolean shouldSkip() {
        long now = SystemClock.elapsedRealtime();
        if (lastStart != 0 && now - lastStart < MIN_INTERVAL) {
            return true;
        }
        lastStart = now;
        return false;
    }
}
