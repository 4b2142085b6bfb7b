/*
 * Stand-in for com.tencent.liteav.basic.log.TXCLog, the log switch of the Tencent LiteAV player
 * SDK. A message is written to logcat when the console is on and its level is at or above the set
 * level (0 verbose, 1 debug, 2 info, 3 warn, 4 error and above); setLevel(100) silences it.
 */
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    private static int sLevel = 0;
    private static boolean sConsoleEnabled = true;

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static void setConsoleEnabled(boolean enabled) {
        sConsoleEnabled = enabled;
    }

    public static void log(int level, String tag, String msg) {
        if (!sConsoleEnabled || level < sLevel) {
            return;
        }
        int priority;
        switch (level) {
            case 0:
                priority = Log.VERBOSE;
                break;
            case 1:
                priority = Log.DEBUG;
                break;
            case 2:
                priority = Log.INFO;
                break;
            case 3:
                priority = Log.WARN;
                break;
            default:
                priority = Log.ERROR;
                break;
        }
        Log.println(priority, tag, msg);
    }
}
