/*
 * Reads device details and a first-run flag, caching each in shared preferences through
 * PreferenceHelper so later calls return the stored copy. Each getter reads its key first. On an
 * empty value it computes the value, stores it, commits and returns it. Otherwise it reads the key
 * again and returns that.
 */
package com.video.lizhi.server.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;

public class HeaderUtils {

    /**
     * Works as a one-shot flag: the first call stores true and returns false, and every later call
     * finds true and returns true. The context argument is not used.
     */
    public static boolean getIsPermission(Context context) {
        boolean novicePermission = PreferenceHelper.ins().getBooleanShareData("permission", false);
        if (!novicePermission) {
            PreferenceHelper.ins().storeBooleanShareData("permission", true);
            PreferenceHelper.ins().commit();
            return false;
        }
        return true;
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        String key = "androidid";
        String s = PreferenceHelper.ins().getStringShareData(key, androidId);
        // An empty cached value means no value has been stored yet. An empty ANDROID_ID result is
        // stored too, so the next call still sees empty and queries the system again.
        if (TextUtils.isEmpty(s)) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                PreferenceHelper.ins().storeShareStringData(key, androidId);
                PreferenceHelper.ins().commit();
            } catch (Exception e) {
                // On failure it returns an empty string and stores nothing, so the next call tries
                // again.
                return "";
            }
        } else {
            androidId = PreferenceHelper.ins().getStringShareData(key, "");
        }
        return androidId;
    }

    public static String getDevicename() {
        String key = "devicename";
        String s = PreferenceHelper.ins().getStringShareData(key, "");
        if (TextUtils.isEmpty(s)) {
            String deviceModel = PhoneInfoUtil.getDeviceModel();
            PreferenceHelper.ins().storeShareStringData(key, deviceModel);
            PreferenceHelper.ins().commit();
            return deviceModel;
        } else {
            return PreferenceHelper.ins().getStringShareData(key, "");
        }
    }

}
