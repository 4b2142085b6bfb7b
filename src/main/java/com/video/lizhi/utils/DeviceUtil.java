package com.video.lizhi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nextjoy.library.util.ChannelUtil;

public class DeviceUtil {

    /** dp to px, rounded to the nearest pixel. */
    public static int dipToPixel(float dip, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /** The install channel, or defChannel when the package carries none. */
    public static String getChannelName(Context context, String defChannel) {
        return ChannelUtil.getChannel(context, defChannel);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
