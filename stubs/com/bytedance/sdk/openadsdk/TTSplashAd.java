// Stand-in for the CSJ ad SDK's splash ad, as TTAdNative.loadSplashAd delivers it: the
// placeholder ad view the app puts on screen. Once that view is on a window it reports onAdShow,
// and after AdStandIn.SPLASH_DURATION_MS on the window onAdTimeOver (the count stops when the
// view leaves the window). A click on it reports onAdClicked. It never offers an app download. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TextView splashView;
    private boolean shown;

    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow(splashView, AdStandIn.INTERACTION_TYPE_BROWSER);
            }
            handler.postDelayed(timeOver, AdStandIn.SPLASH_DURATION_MS);
        }
    };

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = AdStandIn.placeholder(context);
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(v, AdStandIn.INTERACTION_TYPE_BROWSER);
                    }
                }
            });
            // Shown once on a window, reported after the caller has set its listener.
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacks(show);
                    handler.removeCallbacks(timeOver);
                    handler.post(show);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(show);
                    handler.removeCallbacks(timeOver);
                }
            });
        }
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return AdStandIn.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
