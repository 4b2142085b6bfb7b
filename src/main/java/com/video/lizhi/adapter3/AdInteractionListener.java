/*
 * Receives the callbacks of one express banner ad after it renders. Click, show and render-failure
 * events are reported to the ad statistics helper under "adBanner", using the owner's context and
 * ad slot. When rendering succeeds, the rendered view goes into the owner's container.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ad.ADBaseUtils;

class AdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAdLoadListener owner;

    AdInteractionListener(BannerAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        ADBaseUtils.ins().adStatistics(owner.banner.context,"adBanner", ADBaseUtils.ADStatisticsType.ad_click, ADBaseUtils.ADType.CSJ,owner.adSlot);
        AppLogger.d("onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLogger.d("onAdShow");
        ADBaseUtils.ins().adStatistics(owner.banner.context,"adBanner", ADBaseUtils.ADStatisticsType.ad_visiable_success, ADBaseUtils.ADType.CSJ,owner.adSlot);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppLogger.d("onRenderFail");
        ADBaseUtils.ins().adStatistics(owner.banner.context,"adBanner", ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADBaseUtils.ADType.CSJ,owner.adSlot);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLogger.d("onRenderSuccess");
        // Clearing first leaves the container holding only the newly rendered ad view.
        owner.container.removeAllViews();
        owner.container.addView(view);
    }
}
