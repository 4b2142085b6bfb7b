/*
 * Routes every public method to one private writer with a fixed priority. The writer checks the
 * shared debug switch, joins the parts and passes the line to android.util.Log, so a change to the
 * format or the switch touches only that writer.
 */
package com.nextjoy.library.log;

import android.util.Log;

/**
 * The app's logger over android.util.Log, written only while debug output is on
 * ({@link #setDebug(boolean)}, set from AppUtils.debugEnabled at start).
 * <p>
 * Every method takes either one message (logged under the tag "AppLogger") or a tag followed by
 * one or more message parts (joined with a space). The names only choose the log level:
 * d/debug/logDebug/debugTagged are DEBUG, print/log/logObject/logArgs/logTag/logWithTag/printArgs/
 * printTagged/info/infoFormat are INFO, e/error are ERROR and trace is VERBOSE.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";
    /**
     * Starts true, so calls made before setDebug runs are written.
     */
    private static boolean debug = true;

    private AppLogger() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    // ---- DEBUG ----

    public static void d(Object msg) {
        // A lone String argument lands in this one-argument form, not in the tag form, because
        // Java tries overloads without varargs first; so d("ready") logs "ready" under the
        // AppLogger tag.
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, Object... msg) {
        // The array is passed on as it is; d("Net", "code", 200) logs "code 200" under the tag
        // Net.
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, Object... msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void logDebug(String tag, Object... msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debugTagged(String tag, Object... msg) {
        write(Log.DEBUG, tag, msg);
    }

    // ---- INFO ----

    public static void print(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void print(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logObject(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logObject(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void info(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void infoFormat(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logArgs(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logTag(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logWithTag(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void printArgs(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    public static void printTagged(String tag, Object... msg) {
        write(Log.INFO, tag, msg);
    }

    // ---- ERROR / VERBOSE ----

    public static void e(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object... msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void error(String tag, Object... msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void trace(Object msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void trace(String tag, Object... msg) {
        write(Log.VERBOSE, tag, msg);
    }

    /**
     * The one-argument forms wrap their message in a one-element array, so parts is null only when
     * a caller passes a null array to a tag form. A null part inside the array is written as
     * "null" by StringBuilder.
     */
    private static void write(int priority, String tag, Object... parts) {
        // Checked before any string is built, so a disabled logger does no joining work.
        if (!debug) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (int i = 0; i < parts.length; i++) {
                // The space goes before every part except the first, so two parts get one
                // separator and no trailing space.
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(parts[i]);
            }
        } else {
            sb.append("null");
        }
        // A null tag falls back to AppLogger; the priority constant sets the level the line is
        // written at.
        Log.println(priority, tag == null ? TAG : tag, sb.toString());
    }
}
