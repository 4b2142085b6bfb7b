package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import jaygoo.library.m3u8downloader.M3u8Config;

public class Logger {


    private static String TAG = "M3U8Log";

    /**
     * debug level log
     *
     * @param msg The message you would like logged.
     */
    public static void debug(String msg) {
        if (M3u8Config.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    /*
     * error level message
     *
     * @param msg The message you would like logged.
     */
    public static void error(String msg) {
        if (M3u8Config.isDebug()) {
            Log.e(TAG, msg);
        }
    }
}
