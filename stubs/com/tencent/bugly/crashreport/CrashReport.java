// Stand-in for Bugly's crash reporting (a remote service that is not rebuilt): it logs uncaught
// crashes locally and hands them on to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
