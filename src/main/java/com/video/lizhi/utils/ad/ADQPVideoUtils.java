/*
 * Full-screen ads are shown by a chain of attempts. LoadQPVideo and ADJLVideoUtils go through
 * show. show copies the network order and wraps the caller's listener in Once. next takes keys off
 * the front of that copy until one names a network with an id. loadGDT or loadCSJ then requests
 * that network's ad. Every failure callback calls next again with the same shrinking list, so the
 * following network is tried. When the list runs out, the answer is showError, and Once drops any
 * answer after the first.
 */
package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ADShowChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen video ad (config section "fullscreen") shown before a video plays or before a
 * download starts. LoadQPVideo shows the ad over the activity and answers once: timerOut when the
 * ad was shown and closed, showError when there was no ad (no config, say in review mode, or no
 * network had one). The reward-video gate (ADJLVideoUtils) shows its ads the same way.
 */
public class ADQPVideoUtils extends ADBaseUtils {

    /**
     * Made lazily by ins and then shared, so interstitialAD below is one per instance for every
     * caller of the full-screen and reward slots.
     */
    private static ADQPVideoUtils utils;

    public static ADQPVideoUtils ins() {
        if (utils == null) {
            utils = new ADQPVideoUtils();
        }
        return utils;
    }

    /**
     * The GDT interstitial of the latest GDT attempt. It is held so the next GDT attempt can
     * destroy it first, and so the ad object stays referenced while it loads and shows.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Shows the full-screen ad. type is the screen the ad opens over (1 the page, 2 the player in
     * full screen); the ad takes the activity's current screen size either way.
     */
    public void LoadQPVideo(Activity activity, int type, ADShowChanger changer) {
        TvADEntry.FullScreenBean fullscreen = config().getFullscreen();
        // The caller still needs an answer, so a missing section ends at once in showError, not
        // silently.
        if (fullscreen == null) {
            changer.showError();
            return;
        }
        // The fullscreen section has a single adtype, so the order holds one key and there is no
        // fallback. With adtype "2", for example, only CSJ is tried, and its failure gives
        // showError.
        ArrayList<String> order = new ArrayList<>();
        order.add(fullscreen.getAdtype());
        // A video slot: the video ids first, the image ids when there are none.
        show(activity, "adFullScreen", order, fullscreen.getHd(), "1", changer);
    }

    /**
     * Shows one full-screen ad, trying the networks of order in turn ("1" GDT, "2" CSJ; others are
     * skipped), and answers changer once.
     */
    void show(Activity activity, String adName, ArrayList<String> order, TvADEntry.ADCode hd, String isvideo, ADShowChanger changer) {
        // These failures answer the raw changer, since no attempt has started yet.
        if (activity == null || activity.isFinishing() || hd == null || order == null) {
            changer.showError();
            return;
        }
        // The order is copied because next removes entries from it, and the caller's list, such as
        // the config's ad_substitute_all, must stay whole for later calls.
        next(activity, adName, new ArrayList<>(order), hd, isvideo, new Once(changer));
    }

    /**
     * Keys are consumed even when skipped. Take order ["1","2"] when the GDT ids are empty: "1" is
     * dropped, "2" loads CSJ, and a CSJ failure calls next on an empty list, which answers
     * showError.
     */
    private void next(Activity activity, String adName, ArrayList<String> order, TvADEntry.ADCode hd, String isvideo, Once changer) {
        while (!order.isEmpty()) {
            String key = order.remove(0);
            if (TextUtils.equals("1", key) && !TextUtils.isEmpty(gdtId(hd, isvideo))) {
                loadGDT(activity, adName, order, hd, isvideo, changer);
                return;
            }
            if (TextUtils.equals("2", key) && !TextUtils.isEmpty(csjId(hd, isvideo))) {
                loadCSJ(activity, adName, order, hd, isvideo, changer);
                return;
            }
        }
        changer.showError();
    }

    private void loadGDT(final Activity activity, final String adName, final ArrayList<String> order, final TvADEntry.ADCode hd, final String isvideo, final Once changer) {
        // Destroying the previous interstitial stops a leftover GDT ad from also showing or
        // calling back alongside the new one.
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        final String posId = gdtId(hd, isvideo);
        adStatistics(activity, adName, ADStatisticsType.ad_request, ADType.GDT, posId);
        // A one-element array lets the listener reach the ad built in the same statement, which a
        // plain final local cannot do in its own initializer.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                adStatistics(activity, adName, ADStatisticsType.ad_request_success, ADType.GDT, posId);
                // The activity may have closed while the ad loaded. Then nothing is shown and the
                // answer is showError, with no fallback to the next network.
                if (activity.isFinishing()) {
                    changer.showError();
                    return;
                }
                ad[0].show();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
                // This tries the next network in the remaining order with the same Once, so the
                // caller still hears only one answer.
                next(activity, adName, order, hd, isvideo, changer);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                adStatistics(activity, adName, ADStatisticsType.ad_visiable_success, ADType.GDT, posId);
            }

            @Override
            public void onADClicked() {
                adStatistics(activity, adName, ADStatisticsType.ad_click, ADType.GDT, posId);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Closing is the only path to timerOut for GDT, which is what unlocks the caller's
                // next step.
                changer.timerOut();
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // A received ad that fails to render counts as a visibility failure and falls back
                // to the next network.
                adStatistics(activity, adName, ADStatisticsType.ad_visiable_faild, ADType.GDT, posId);
                next(activity, adName, order, hd, isvideo, changer);
            }
        });
        interstitialAD = ad[0];
        ad[0].loadAD();
    }

    private void loadCSJ(final Activity activity, final String adName, final ArrayList<String> order, final TvADEntry.ADCode hd, final String isvideo, final Once changer) {
        init(activity);
        final String posId = csjId(hd, isvideo);
        int width = pxToDp(activity, screenWidth(activity));
        // The ad is offered the whole screen in dp. For example, 1080x2340 px at density 3 gives
        // 360x780.
        int height = pxToDp(activity, activity.getResources().getDisplayMetrics().heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adStatistics(activity, adName, ADStatisticsType.ad_request, ADType.CSJ, posId);
        // The interaction express ad is shown by the SDK over the activity, unlike the
        // container-based feed ads of ADBaseUtils.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, code + "_" + message);
                next(activity, adName, order, hd, isvideo, changer);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, "0_没请求下来广告");
                    next(activity, adName, order, hd, isvideo, changer);
                    return;
                }
                adStatistics(activity, adName, ADStatisticsType.ad_request_success, ADType.CSJ, posId);
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        changer.timerOut();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        adStatistics(activity, adName, ADStatisticsType.ad_click, ADType.CSJ, posId);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        adStatistics(activity, adName, ADStatisticsType.ad_visiable_success, ADType.CSJ, posId);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        adStatistics(activity, adName, ADStatisticsType.ad_visiable_faild, ADType.CSJ, posId, code + "_" + msg);
                        // A render failure falls back like a load failure, so a broken ad does not
                        // leave the caller waiting.
                        next(activity, adName, order, hd, isvideo, changer);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Showing over a finishing activity is skipped, as in the GDT branch.
                        if (activity.isFinishing()) {
                            changer.showError();
                            return;
                        }
                        ad.showInteractionExpressAd(activity);
                    }
                });
                // The ad appears only after render succeeds, through onRenderSuccess.
                ad.render();
            }
        });
    }

    /** Passes on only the first answer. */
    private static final class Once implements ADShowChanger {
        private final ADShowChanger changer;
        /**
         * This is set by whichever answer comes first. Later ones are dropped, such as a
         * fallback's showError after timerOut.
         */
        private boolean answered;

        Once(ADShowChanger changer) {
            this.changer = changer;
        }

        @Override
        public void timerOut() {
            if (!answered) {
                answered = true;
                changer.timerOut();
            }
        }

        @Override
        public void showError() {
            if (!answered) {
                answered = true;
                changer.showError();
            }
        }
    }
}
