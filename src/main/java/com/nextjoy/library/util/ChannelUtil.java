/*
 * Looks up the channel once from this package's manifest meta-data and keeps it in a static field,
 * so later calls skip the package manager.
 */
package com.nextjoy.library.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The distribution channel this build was packed for, read from the application meta-data
 * "UMENG_CHANNEL".
 */
public final class ChannelUtil {
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";
    /**
     * Stays null until the first lookup that has a context; afterwards "" means no channel was
     * found, and that result is kept, so the lookup is not repeated.
     */
    private static String channel;

    private ChannelUtil() {
    }

    /**
     * The channel, or defaultChannel when the build carries none.
     */
    public static String getChannel(Context context, String defaultChannel) {
        // With a null context and nothing cached, nothing is read and defaultChannel comes back.
        if (channel == null && context != null) {
            try {
                ApplicationInfo ai = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null && ai.metaData.get(CHANNEL_KEY) != null) {
                    // String.valueOf also turns a value that is not a string, such as a number,
                    // into text.
                    channel = String.valueOf(ai.metaData.get(CHANNEL_KEY));
                } else {
                    channel = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                channel = "";
            }
        }
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
