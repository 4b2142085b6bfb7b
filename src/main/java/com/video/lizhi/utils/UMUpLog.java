package com.video.lizhi.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics events. No analytics service is joined: each event and its values are written to the
 * log under the tag {@link #TAG}.
 */
public class UMUpLog {
    public static final String TAG = "UMUpLog";

    public static void upLog(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void upLog(Context context, String event, Map<String, ?> map) {
        Log.i(TAG, event + " " + map);
    }
}
