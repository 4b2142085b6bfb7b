package com.video.lizhi.utils;

import android.util.Log;

/**
 * Debug log used by the Kotlin code.
 */
public class KLOG {
    public static final String TAG = "KLOG";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
