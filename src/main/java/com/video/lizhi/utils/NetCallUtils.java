package com.video.lizhi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppUtils;

/**
 * Network change callbacks.
 */
public class NetCallUtils {
    /** Event sent when Wi-Fi comes or goes: arg1 {@link #WIFI_CONNECTED} or {@link #WIFI_DISCONNECTED}, no object. */
    public static final int EVENT_NETWORK = 20487;
    public static final int WIFI_CONNECTED = 101;
    public static final int WIFI_DISCONNECTED = 102;

    /**
     * Registered by MainActivity for the Wi-Fi and connectivity broadcasts. When Wi-Fi connects or
     * drops (compared with the state when it was made or last told), it sends
     * {@link #EVENT_NETWORK} so the player and the downloads can react.
     */
    public static class NetWorkChangReceiver extends BroadcastReceiver {
        private boolean wifiConnected;

        public NetWorkChangReceiver() {
            wifiConnected = isWifiConnected(AppUtils.getApplication());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean now = isWifiConnected(context);
            if (now == wifiConnected) {
                return;
            }
            wifiConnected = now;
            EventManager.getInstance().sendEvent(EVENT_NETWORK, now ? WIFI_CONNECTED : WIFI_DISCONNECTED, 0, null);
        }
    }

    static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
