/*
 * Reads device facts from system services and settings, one method per fact, and returns "" or 0
 * instead of null when a service, permission or value is missing. Only getOneDeviceId keeps state:
 * it stores its id in the preference file through PreferenceHelper, so the first call decides the
 * id for all later calls. The notification pair lets a screen check the app's notification switch
 * and open the matching system page.
 */
package com.video.lizhi.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.nextjoy.library.util.VersionUtil;

import java.util.UUID;

/**
 * Device facts sent with every request (model, carrier, device id, mac) and the notification
 * switch.
 */
public class PhoneInfoUtil {
    /**
     * Preference key under which getOneDeviceId keeps its id; changing it makes every install
     * store a new id on the next call.
     */
    private static final String KEY_ONE_DEVICE_ID = "one_device_id";

    public static String getAppVersionName(Context context) {
        return VersionUtil.getVersionName(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Carrier of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other.
     */
    public static int getProvidersNameCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC and MNC digits; a null manager or an empty string
        // returns 0 before the switch.
        String operator = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return 0;
        }
        // Each listed code maps to one carrier number; an unlisted code falls to the default 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    /** The IMEI where the platform still gives it to the app (phone-state permission granted), else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getOneImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // getDeviceId can still throw on later platform versions even with the permission; the
        // catch turns that into "" too.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * One id for this install: the Android id, or a random id when there is none; kept in
     * preferences so it does not change.
     */
    @SuppressLint("HardwareIds")
    public static String getOneDeviceId(Context context) {
        // A stored id wins, so the value stays the same across calls and app restarts.
        String id = PreferenceHelper.ins().getStringShareData(KEY_ONE_DEVICE_ID, "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // Used when no Android id is given: a random UUID with its dashes removed, 32 hex
            // characters.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        PreferenceHelper.ins().storeShareStringData(KEY_ONE_DEVICE_ID, id);
        // commit writes the file to disk before returning, so the new id survives the process
        // ending right after.
        PreferenceHelper.ins().commit();
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            // A null at any step (no service, no connection info, no address) yields "".
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void gotoNotificationSetting(Activity activity) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent();
        // From Android O on, the notification settings page takes the package as an extra; older
        // versions open the app details page through a package: URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + pkg));
        }
        activity.startActivity(intent);
    }
}
