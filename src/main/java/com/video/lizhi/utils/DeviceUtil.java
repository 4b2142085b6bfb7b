package com.video.lizhi.utils;

import android.content.Context;

import com.nextjoy.library.util.ChannelUtil;
import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.VersionUtil;

/**
 * The app's names for the base library's density, channel and version helpers.
 */
public class DeviceUtil {

    /** dp to px, rounded to the nearest pixel. */
    public static int dipToPixel(float dip, Context context) {
        return DensityUtil.dip2px(context, dip);
    }

    /** The install channel, or defChannel when the package carries none. */
    public static String getChannelName(Context context, String defChannel) {
        return ChannelUtil.getChannel(context, defChannel);
    }

    public static int getVersionCode(Context context) {
        return VersionUtil.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return VersionUtil.getVersionName(context);
    }
}
