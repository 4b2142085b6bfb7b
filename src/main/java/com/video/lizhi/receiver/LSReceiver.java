package com.video.lizhi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.video.lizhi.AppUtils;

/**
 * The app-wide system receiver AppUtils.init registers (connectivity, boot, shutdown, screen
 * on/off, unlock). A connectivity change updates {@link AppUtils#isNetworkReady}; the other
 * broadcasts need nothing from the app.
 */
public class LSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            AppUtils.isNetworkReady = info != null && info.isConnected();
        }
    }
}
