// Stand-in for the CSJ ad SDK's entry point: init keeps the settings, getAdManager gives the
// manager that makes ad loaders. The stand-in ads need no set-up, so loaders work before init too.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
