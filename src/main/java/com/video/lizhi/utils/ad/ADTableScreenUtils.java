/*
 * Shows one interstitial ad from one of two networks, with a single cross-fallback: a CSJ express
 * ad through the inherited adNative, or a GDT UnifiedInterstitialAD. The isError flag marks the
 * fallback attempt. When a first attempt fails, it calls the other loader with isError true, and
 * that second loader does not fall back again. A loaded ad is shown as soon as it renders or is
 * received. Requests, results, visibility and clicks go to adStatistics under the "adTablePlaque"
 * name. One lazily created instance holds the current ads and the shared start time.
 */
package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ToastUtil;

import java.util.List;

public class ADTableScreenUtils extends ADBaseUtils {

    /**
     * Statistics name used by every report from both loaders.
     */
    private String adName = "adTablePlaque";
    /**
     * Start time of the latest load, set by both loaders and read by the debug toasts to show
     * elapsed milliseconds; a later load overwrites it.
     */
    private long start;

    private static ADTableScreenUtils utils;

    public static ADTableScreenUtils ins() {
        if (utils == null) {
            utils = new ADTableScreenUtils();
        }
        return utils;
    }


    /**
     * The public one-argument entry points start a first attempt (isError false), so a failure can
     * still fall back to the other network.
     */
    public void loadCSJTableScreen(Activity activity) {
        loadCSJTableScreen(activity, false);
    }

    public void loadGDTTableScreen(Activity activity) {
        loadGDTTableScreen(activity, false);
    }

    private TTNativeExpressAd mTTAd;

    /**
     * 拉取穿山甲的贴片广告
     */
    public void loadCSJTableScreen(final Activity context, final boolean isError) {

        // init(context) runs before adNative is used below; the position id comes from the
        // table_plaque config.
        init(context);

        final String adPosId = TvADEntry.loadADInfo().getTable_plaque().getHd().getC_imgid();

        adStatistics(context, adName, ADStatisticsType.ad_request, ADType.CSJ, adPosId);

        start = System.currentTimeMillis();


        // Asks for a single ad, with 300x450 as both the express view size and the image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPosId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setImageAcceptedSize(300, 450)
                .build();


        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.d("code =" + i + ", message=" + s);
                adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, adPosId, i + "_" + s);
                // Only a first attempt falls back. CSJ failing with isError false starts GDT with
                // true; if GDT then reports no ad, it stops there instead of calling CSJ again.
                if (!isError) {
                    loadGDTTableScreen(context, true);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // An empty result counts as a failed request and falls back like onError.
                if (ads == null || ads.size() == 0) {
                    adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, adPosId);
                    if (!isError) {
                        loadGDTTableScreen(context, true);
                    }
                    return;
                }

                adStatistics(context, adName, ADStatisticsType.ad_request_success, ADType.CSJ, adPosId);
                // Kept in a field. A later load replaces it, but each render callback shows the
                // ad it was bound to.
                mTTAd = ads.get(0);

                bindAdListener(context, mTTAd, adPosId);
                // render() only starts rendering; the ad is displayed from onRenderSuccess in
                // bindAdListener.
                mTTAd.render();

            }
        });

    }

    /**
     * Wires click, render and dismiss callbacks to statistics and displays the ad once it renders.
     * A render failure is only recorded as a visible failure, and no fallback starts from here.
     */
    private void bindAdListener(final Activity context, final TTNativeExpressAd ad, final String adPosId) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLogger.d("onAdClicked");
                adStatistics(context, adName, ADStatisticsType.ad_click, ADType.CSJ, adPosId);
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLogger.d("onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLogger.d("onRenderFail");
                adStatistics(context, adName, ADStatisticsType.ad_visiable_faild, ADType.CSJ, adPosId);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AppLogger.d("onRenderSuccess");
                adStatistics(context, adName, ADStatisticsType.ad_visiable_success, ADType.CSJ, adPosId);
                ad.showInteractionExpressAd(context);
                if (AppUtils.debugEnabled) {
                    // Elapsed time since the last load start; a start at 1000 ms and a render at
                    // 1450 ms shows 450.
                    ToastUtil.showBottomToast("耗时:" + (System.currentTimeMillis() - start));
                }

            }

            @Override
            public void onAdDismiss() {
                AppLogger.d("onAdDismiss");
            }
        });
    }


    /**
     * Current GDT interstitial; replaced by each GDT load and cleared when its own ad closes.
     */
    private UnifiedInterstitialAD iad;

    public void loadGDTTableScreen(final Activity context, final boolean isError) {
        // An earlier ad is closed and destroyed first. iad is nulled before close(), so if that
        // close reports onADClosed, the old listener's check fails and destroy() is not run on it
        // a second time.
        if (iad != null) {
            UnifiedInterstitialAD old = iad;
            iad = null;
            old.close();
            old.destroy();
        }

        start = System.currentTimeMillis();

        final String adPosId = TvADEntry.loadADInfo().getTable_plaque().getHd().getG_imgid();
        adStatistics(context, adName, ADStatisticsType.ad_request, ADType.GDT, adPosId);
        if (iad == null) {
            iad = new UnifiedInterstitialAD(context, adPosId, new UnifiedInterstitialADListener() {
                // This listener's own ad, so a close reported late by an older ad spares a newer one.
                private UnifiedInterstitialAD received;

                @Override
                public void onADReceive() {
                    // Captures the ad that is current at receipt, so onADClosed can tell whether
                    // iad still refers to it.
                    received = iad;
                    adStatistics(context, adName, ADStatisticsType.ad_request_success, ADType.GDT, adPosId);
                    // 2: video pattern
                    if (iad.getAdPatternType() == 2) {
                        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                AppLogger.d("onVideoInit");
                            }

                            @Override
                            public void onVideoLoading() {
                                AppLogger.d("onVideoLoading");
                            }

                            @Override
                            public void onVideoReady(long duration) {
                                AppLogger.d("onVideoReady");
                            }

                            @Override
                            public void onVideoStart() {
                                AppLogger.d("onVideoStart");
                            }

                            @Override
                            public void onVideoPause() {
                                AppLogger.d("onVideoPause");
                            }

                            @Override
                            public void onVideoComplete() {
                                AppLogger.d("onVideoComplete");
                            }


                            @Override
                            public void onVideoError(AdError error) {
                                AppLogger.d("onVideoError");
                            }


                            @Override
                            public void onVideoPageOpen() {
                                AppLogger.d("onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPageClose() {
                                AppLogger.d("onVideoPageClose");
                            }
                        });
                    }
                    AppLogger.d("onADReceive");
                    // The ad is shown right on receipt, after any video listener has been
                    // attached.
                    iad.show();
                }

                @Override
                public void onVideoCached() {
                    AppLogger.d("onVideoCached");
                }

                @Override
                public void onNoAD(AdError error) {
                    AppLogger.d("onNoAD");
                    adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.GDT, adPosId, error.getErrorCode() + "_" + error.getErrorMsg());
                    // Same rule as the CSJ side: only a first attempt hands over to CSJ.
                    if (!isError) {
                        loadCSJTableScreen(context, true);
                    }
                }

                @Override
                public void onADOpened() {
                    AppLogger.d("onADOpened");

                }

                @Override
                public void onADExposure() {
                    AppLogger.d("onADExposure");

                    adStatistics(context, adName, ADStatisticsType.ad_visiable_success, ADType.GDT, adPosId);

                    if (AppUtils.debugEnabled) {
                        ToastUtil.showBottomToast("耗时:" + (System.currentTimeMillis() - start));
                    }
                }

                @Override
                public void onADClicked() {
                    adStatistics(context, adName, ADStatisticsType.ad_click, ADType.GDT, adPosId);
                    AppLogger.d("onADClicked");
                }

                @Override
                public void onADLeftApplication() {
                    AppLogger.d("onADLeftApplication");
                }

                @Override
                public void onADClosed() {
                    AppLogger.d("onADClosed");
                    // Clearing iad here lets the next load skip the close-and-destroy step for an
                    // ad that is already gone.
                    if (iad != null && iad == received) {
                        iad.destroy();
                        iad = null;
                    }
                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onRenderFail() {

                }

            });
        }
        // Starts the request; all results, including the onNoAD fallback, arrive through the
        // listener above.
        iad.loadAD();
    }
}
