/*
 * Handles the load result of one express banner ad request for a slot. On failure it clears the
 * container and reports the error code and message. On success it reports the load and attaches an
 * AdInteractionListener that reads this object's context, container and slot. It then renders the
 * first returned ad.
 */
package com.video.lizhi.adapter3;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ad.ADBaseUtils;

import java.util.List;

class BannerAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final BannerPagerAdapter2 banner;
    final FrameLayout container;
    final String adSlot;

    BannerAdLoadListener(BannerPagerAdapter2 banner, FrameLayout container, String adSlot) {
        this.banner = banner;
        this.container = container;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int errorCode, String msg) {
        AppLogger.d(errorCode + "_" + msg);
        container.removeAllViews();
        ADBaseUtils.ins().adStatistics(banner.context,"adBanner", ADBaseUtils.ADStatisticsType.ad_request_faild, ADBaseUtils.ADType.CSJ,adSlot,errorCode + "_" + msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        AppLogger.d("size=" + ads.size());
        // An empty list ends here without any statistics event.
        if (ads == null || ads.size() == 0) {

            return;
        }
        ADBaseUtils.ins().adStatistics(banner.context,"adBanner", ADBaseUtils.ADStatisticsType.ad_request_success, ADBaseUtils.ADType.CSJ,adSlot);
        // 绘制广告
        TTNativeExpressAd mTTAd = ads.get(0);
        AppLogger.d("onNativeExpressAdLoad");
        mTTAd.setExpressInteractionListener(new AdInteractionListener(this));

        // The rendered view reaches the container only through
        // AdInteractionListener.onRenderSuccess.
        mTTAd.render();
    }
}
