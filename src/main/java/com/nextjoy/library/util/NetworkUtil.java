package com.nextjoy.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * State of the active network.
 * <p>
 * As a name ({@link #getNetworkState} and its other names getNetWorkType, getNetType,
 * getNetworkTypeName): "not_net" when there is no network, "normal" when there is one that is not
 * connected (yet), otherwise "wifi", "2g"/"3g"/"4g"/"5g", "mobile" (mobile data of an unknown
 * generation) or "other" (ethernet and the like).
 * <p>
 * As a number ({@link #getNetworkType}): {@link #TYPE_NONE} (none or not connected),
 * {@link #TYPE_2G}, {@link #TYPE_3G}, {@link #TYPE_4G}, {@link #TYPE_WIFI} (4), {@link #TYPE_5G},
 * {@link #TYPE_MOBILE} or {@link #TYPE_OTHER}.
 */
public final class NetworkUtil {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_2G = 1;
    public static final int TYPE_3G = 2;
    public static final int TYPE_4G = 3;
    public static final int TYPE_WIFI = 4;
    public static final int TYPE_5G = 5;
    public static final int TYPE_MOBILE = 6;
    public static final int TYPE_OTHER = 7;

    private NetworkUtil() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * The network as a number; 4 ({@link #TYPE_WIFI}) is Wi-Fi.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return mobileType(info.getSubtype());
        }
        return TYPE_OTHER;
    }

    /**
     * The network as a name: "not_net", "normal", "wifi", "2g", "3g", "4g", "5g", "mobile" or
     * "other".
     */
    public static String getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null) {
            return "not_net";
        }
        if (!info.isConnected()) {
            return "normal";
        }
        switch (getNetworkType(context)) {
            case TYPE_WIFI:
                return "wifi";
            case TYPE_2G:
                return "2g";
            case TYPE_3G:
                return "3g";
            case TYPE_4G:
                return "4g";
            case TYPE_5G:
                return "5g";
            case TYPE_MOBILE:
                return "mobile";
            default:
                return "other";
        }
    }

    public static String getNetWorkType(Context context) {
        return getNetworkState(context);
    }

    public static String getNetType(Context context) {
        return getNetworkState(context);
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkState(context);
    }

    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            default:
                return TYPE_MOBILE;
        }
    }
}
