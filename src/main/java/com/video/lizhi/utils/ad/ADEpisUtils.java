package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.server.entry.TvADEntry;

/**
 * The banner under the episode list of the detail page (config section "ji"): a GDT banner the
 * caller starts with loadAD, or a CSJ express banner loaded at once. isCsj tells the page which
 * one it shows, so it can load the CSJ banner again when the list scrolls back to the top.
 */
public class ADEpisUtils extends ADBaseUtils {

    private static final String AD_NAME = "adJi";

    /** True while the episode banner comes from CSJ. */
    public static boolean isCsj = false;

    private static ADEpisUtils utils;

    public static ADEpisUtils ins() {
        if (utils == null) {
            utils = new ADEpisUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry.JiBean ji = config().getJi();
        return ji == null ? null : ji.getHd();
    }

    /**
     * Puts a GDT banner into the container and returns it, not loaded yet (the caller calls
     * loadAD). Null without a GDT id. When the banner gets no ad or is closed, the container is
     * emptied.
     */
    public UnifiedBannerView getGDTBanner(final Activity activity, final ViewGroup adContainer) {
        isCsj = false;
        final String posId = gdtId(hd(), "0");
        if (posId == null || posId.length() == 0 || adContainer == null) {
            return null;
        }
        adStatistics(activity, AD_NAME, ADStatisticsType.ad_request, ADType.GDT, posId);
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                adStatistics(activity, AD_NAME, ADStatisticsType.ad_request_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
                adContainer.removeAllViews();
            }

            @Override
            public void onADReceive() {
                adStatistics(activity, AD_NAME, ADStatisticsType.ad_request_success, ADType.GDT, posId);
            }

            @Override
            public void onADExposure() {
                adStatistics(activity, AD_NAME, ADStatisticsType.ad_visiable_success, ADType.GDT, posId);
            }

            @Override
            public void onADClosed() {
                adContainer.removeAllViews();
            }

            @Override
            public void onADClicked() {
                adStatistics(activity, AD_NAME, ADStatisticsType.ad_click, ADType.GDT, posId);
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        adContainer.removeAllViews();
        // A banner strip of the usual 6.4:1.
        adContainer.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth(activity) * 10 / 64));
        adContainer.setVisibility(View.VISIBLE);
        return bannerView;
    }

    /** Loads a CSJ express banner into the container. */
    public void getCSJBanner(Activity activity, ViewGroup adContainer) {
        isCsj = true;
        int width = pxToDp(activity, screenWidth(activity));
        loadCSJExpress(activity, adContainer, AD_NAME, csjId(hd(), "0"), width, width * 10 / 64, null, 0);
    }
}
