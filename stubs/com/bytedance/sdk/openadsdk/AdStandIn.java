// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk.*), which no registry serves: the
// switches tests set and the placeholder view every stand-in ad shows. No network and no real
// ads: every load answers on the main thread with a placeholder ad, or with onError while
// fail is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {

    /**
     * When true, every load (express, interaction, splash) answers onError with
     * {@link #errorCode} and {@link #errorMsg} instead of delivering an ad. Default: deliver.
     */
    public static volatile boolean fail;
    public static volatile int errorCode = 20001;
    public static volatile String errorMsg = "no ad (stand-in)";

    /**
     * When true, express ads are video ads: once shown they play for {@link #VIDEO_DURATION_MS}
     * and report completion to their video listener.
     */
    public static volatile boolean video;

    /** Length of a stand-in video ad. */
    public static final int VIDEO_DURATION_MS = 15000;

    /** How long a splash ad stays before its time is over. */
    public static final int SPLASH_DURATION_MS = 5000;

    /** Interaction type every stand-in ad reports: opens a page (never an app download). */
    static final int INTERACTION_TYPE_BROWSER = 2;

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
        view.setBackgroundColor(0xFFE0613A);
        return view;
    }
}
