// Stand-in for the CSJ ad SDK's ad loader. Every load answers on the main thread: onError with
// AdStandIn.errorCode and AdStandIn.errorMsg while AdStandIn.fail is set; otherwise the requested
// number of placeholder express ads (AdSlot.Builder.setAdCount, one by default) or one splash ad.
// No network, so a splash load never times out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Express ads (feed, banner, pre-roll) that the app adds to its own layout once rendered. */
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    /** Express ads shown over the activity with TTNativeExpressAd.showInteractionExpressAd. */
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    private void loadExpress(final AdSlot adSlot, final NativeExpressAdListener listener) {
        final boolean fail = AdStandIn.fail;
        final int code = AdStandIn.errorCode;
        final String message = AdStandIn.errorMsg;
        final boolean video = AdStandIn.video;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onError(code, message);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot, video));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        final boolean fail = AdStandIn.fail;
        final int code = AdStandIn.errorCode;
        final String message = AdStandIn.errorMsg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onError(code, message);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }
}
