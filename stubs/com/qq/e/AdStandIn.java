// Stand-in for the GDT ad SDK (com.qq.e.*), which no registry serves: the switches tests set and
// the placeholder view every stand-in ad shows. No network and no real ads: every load answers on
// the main thread with a placeholder ad, or with an AdError while fail is set.
package com.qq.e;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {

    /**
     * When true, every load (native, splash, banner, interstitial) answers onNoAD with
     * {@link #errorCode} and {@link #errorMsg} instead of delivering an ad. Default: deliver.
     */
    public static volatile boolean fail;
    public static volatile int errorCode = 5004;
    public static volatile String errorMsg = "no ad (stand-in)";

    /**
     * When true, native and interstitial ads are video ads (AdPatternType.NATIVE_VIDEO) that play
     * for {@link #VIDEO_DURATION_MS} and then report completion; otherwise they are image ads.
     */
    public static volatile boolean video;

    /** Length of a stand-in video ad. */
    public static final int VIDEO_DURATION_MS = 15000;

    /** How long a splash ad stays before it dismisses itself, ticking once a second. */
    public static final int SPLASH_DURATION_MS = 5000;

    private AdStandIn() {
    }

    /**
     * The placeholder ad view: a TextView with a solid background and the word "AD".
     */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F7FD9);
        return view;
    }
}
