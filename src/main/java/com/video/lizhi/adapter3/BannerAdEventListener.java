/*
 * Reports the lifecycle of one native banner ad to ADBaseUtils statistics under the adBanner slot,
 * tagged with the GDT ad type and the ad id given at construction. Exposure, click and error each
 * map to their own statistics type, and status changes are ignored.
 */
package com.video.lizhi.adapter3;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.utils.ad.ADBaseUtils;

class BannerAdEventListener implements NativeADEventListener {
    final BannerPagerAdapter2 adapter;
    final String adId;

    BannerAdEventListener(BannerPagerAdapter2 _adapter, String _adId) {
        adapter = _adapter;
        adId = _adId;
    }

    @Override
    public void onADExposed() {
        ADBaseUtils.ins().adStatistics(adapter.context, "adBanner", ADBaseUtils.ADStatisticsType.ad_visiable_success, ADBaseUtils.ADType.GDT, adId);
    }

    @Override
    public void onADClicked() {
        ADBaseUtils.ins().adStatistics(adapter.context, "adBanner", ADBaseUtils.ADStatisticsType.ad_click, ADBaseUtils.ADType.GDT, adId);
    }

    @Override
    public void onADError(AdError adError) {
        // The error code and message are joined with an underscore, so code 10 with message "x" is
        // reported as "10_x".
        ADBaseUtils.ins().adStatistics(adapter.context, "adBanner", ADBaseUtils.ADStatisticsType.ad_visiable_faild,
                ADBaseUtils.ADType.GDT, adId, adError.getErrorCode() + "_" + adError.getErrorMsg());
    }

    @Override
    public void onADStatusChanged() {

    }
}
