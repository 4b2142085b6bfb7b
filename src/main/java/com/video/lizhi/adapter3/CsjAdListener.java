/*
 * Handles the render and interaction callbacks of one express banner ad bound at one row of
 * VideoThemeStyleAdapter. Clicks, render failures and render successes are each reported through
 * ADBaseUtils with the ad id of the section at the captured position. On success, the rendered
 * view replaces the holder's container contents, and the view and the container are stored in the
 * adapter's per-position maps. On failure, the container is hidden. The position is the one
 * captured when the listener was built, so it indexes adapter.sections as they were then.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.ad.ADBaseUtils;

class CsjAdListener implements com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener {

    final com.video.lizhi.adapter3.VideoThemeStyleAdapter adapter;
    final String pageId;
    final int position;
    final VideoThemeStyleAdapter.CsjBannerHolder holder;

    /**
     * Holds the adapter, page id, bound position and holder that every callback reads.
     */
    CsjAdListener(com.video.lizhi.adapter3.VideoThemeStyleAdapter videoThemeStyleAdapter, String string, int i, VideoThemeStyleAdapter.CsjBannerHolder csjBannerHolder) {
        this.adapter = videoThemeStyleAdapter;
        this.pageId = string;
        this.position = i;
        this.holder = csjBannerHolder;
    }

    @Override
    public void onAdClicked(android.view.View view, int i) {
        com.nextjoy.library.log.AppLogger.debug("ADSS----44444444");
        com.video.lizhi.utils.ad.ADBaseUtils.ins().adStatistics(adapter.context, pageId, com.video.lizhi.utils.ad.ADBaseUtils.ADStatisticsType.ad_click, com.video.lizhi.utils.ad.ADBaseUtils.ADType.CSJ, adapter.sections.get(position).getAdPosid());
    }

    @Override
    public void onAdShow(android.view.View view, int i) {
        com.nextjoy.library.log.AppLogger.debug("ADSS----333333");
    }

    @Override
    public void onRenderFail(android.view.View view, String s, int i) {
        com.nextjoy.library.log.AppLogger.debug("ADSS----2222222");
        com.video.lizhi.utils.ad.ADBaseUtils.ins().adStatistics(adapter.context, pageId, ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADBaseUtils.ADType.CSJ, adapter.sections.get(position).getAdPosid());
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRenderSuccess(android.view.View view, float v, float v1) {
        com.nextjoy.library.log.AppLogger.debug("ADSS----11111");
        ADBaseUtils.ins().adStatistics(adapter.context, pageId, ADBaseUtils.ADStatisticsType.ad_visiable_success, ADBaseUtils.ADType.CSJ, adapter.sections.get(position).getAdPosid());
        // Clearing first keeps a reused holder from showing an older ad next to the new view.
        holder.bannerContainer.removeAllViews();
        holder.bannerContainer.addView(view);
        // Keyed by position, so the adapter can look up this row's ad view and container later.
        adapter.csjAdViews.put(position, view);
        adapter.csjContainers.put(position, holder.bannerContainer);
    }
}
