/*
 * Stand-in for com.tencent.liteav.demo.play.utils.TCTimeUtils of the Tencent SuperPlayer UI
 * module: formats a play time given in seconds as "mm:ss", or "hh:mm:ss" from one hour on.
 */
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCTimeUtils {

    public static String formattedTime(long second) {
        long s = Math.max(0, second);
        long h = s / 3600;
        long m = s % 3600 / 60;
        long sec = s % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, sec);
        }
        return String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
