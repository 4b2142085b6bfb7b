// Stand-in for the GDT ad SDK's splash ad. fetchAndShowIn answers on the main thread: onNoAD
// while com.qq.e.AdStandIn.fail is set; otherwise onADLoaded, then the placeholder ad view goes
// into the container (onADPresent, onADExposure), ticks once a second (onADTick) for
// AdStandIn.SPLASH_DURATION_MS and dismisses itself (onADDismissed). A click on it reports
// onADClicked. No network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.AdStandIn;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** How long a loaded splash ad may wait before it is shown. */
    private static final long EXPIRE_MS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadConfirmListener downloadConfirmListener;
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                listener.onADDismissed();
                return;
            }
            listener.onADTick(remaining);
            remaining -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        final boolean fail = AdStandIn.fail;
        final AdError error = new AdError(AdStandIn.errorCode, AdStandIn.errorMsg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onNoAD(error);
                    return;
                }
                listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MS);
                TextView view = AdStandIn.placeholder(context);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                // The count stops when the ad leaves the window (say, the activity is gone).
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        handler.removeCallbacks(tick);
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
                remaining = AdStandIn.SPLASH_DURATION_MS;
                tick.run();
            }
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
