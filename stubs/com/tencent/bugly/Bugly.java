// Stand-in for the Bugly SDK's entry point (crash reporting and upgrades, a remote service that is not
// rebuilt; the served artifact needs Tinker, which no registry serves). It records that it was
// started and with which app id, and reports nothing anywhere.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static volatile String appId;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        Log.i("Bugly", "stand-in started for " + appId);
    }
}
