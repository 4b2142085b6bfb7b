/*
 * Receives render and interaction callbacks for an express ad from the openadsdk library that is
 * bound to one VideoThmeStyleAdapter row. Clicks and render results are reported through
 * ADBaseUtils as CSJ statistics, tagged with posId and the row's own ad position id. On a
 * successful render the ad view goes into the row's container and both are cached by row position.
 * A failed render hides the container.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ad.ADBaseUtils;

class CsjAdListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final VideoThmeStyleAdapter outer;
    final String posId;
    final int position;
    final VideoThmeStyleAdapter.ExpressAdViewHolder holder;

    CsjAdListener2(VideoThmeStyleAdapter outer, String posId, int position, VideoThmeStyleAdapter.ExpressAdViewHolder holder) {
        this.outer = outer;
        this.posId = posId;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppLogger.log("ADSS----44444444");
        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_click, ADBaseUtils.ADType.CSJ, outer.sectionList.get(position).getAdPosid());
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLogger.log("ADSS----333333");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppLogger.log("ADSS----2222222");
        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADBaseUtils.ADType.CSJ, outer.sectionList.get(position).getAdPosid());
        // Only the banner container is hidden; the row's itemView keeps whatever visibility it
        // had.
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLogger.log("ADSS----11111");
        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_visiable_success, ADBaseUtils.ADType.CSJ, outer.sectionList.get(position).getAdPosid());
        // Clearing the container first stops a rebound row from showing an earlier ad view beside
        // the new one.
        holder.bannerContainer.removeAllViews();
        holder.bannerContainer.addView(view);
        holder.itemView.setVisibility(View.VISIBLE);
        // cache the rendered view and its container by position
        outer.expressViewCache.put(position, view);
        outer.expressViewHolderCache.put(position, holder.bannerContainer);
    }
}
