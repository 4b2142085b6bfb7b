/*
 * Reports the life cycle of one native ad shown in a VideoThemeStyleAdapter row. Clicks, errors
 * and exposures go to ADBaseUtils with the ad id of the captured section, and errors also pass the
 * error code as text. Exposure is also when the row is made visible and a close button is added.
 * Pressing that button hands this listener to RemoveItemClickListener, which removes the section
 * at the same position.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.R;

class GdtAdListener implements com.qq.e.ads.nativ.NativeADEventListener {

    final com.video.lizhi.adapter3.VideoThemeStyleAdapter adapter;
    final VideoThemeStyleAdapter.GdtAdHolder holder;
    final int position;
    final String pageId;

    GdtAdListener(com.video.lizhi.adapter3.VideoThemeStyleAdapter videoThemeStyleAdapter, VideoThemeStyleAdapter.GdtAdHolder gdtAdHolder, int i, String string) {
        this.adapter = videoThemeStyleAdapter;
        this.holder = gdtAdHolder;
        this.position = i;
        this.pageId = string;
    }

    @Override
    public void onADClicked() {
        com.nextjoy.library.log.AppLogger.log("onADClicked: ");
        com.video.lizhi.utils.ad.ADBaseUtils.ins().adStatistics(adapter.context, pageId, com.video.lizhi.utils.ad.ADBaseUtils.ADStatisticsType.ad_click, com.video.lizhi.utils.ad.ADBaseUtils.ADType.GDT, adapter.sections.get(position).getAdPosid());

    }

    @Override
    public void onADError(com.qq.e.comm.util.AdError adError) {
        com.nextjoy.library.log.AppLogger.log("onADError: ");
        com.video.lizhi.utils.ad.ADBaseUtils.ins().adStatistics(adapter.context, pageId, com.video.lizhi.utils.ad.ADBaseUtils.ADStatisticsType.ad_visiable_faild, com.video.lizhi.utils.ad.ADBaseUtils.ADType.GDT, adapter.sections.get(position).getAdPosid(), adError.getErrorCode() + "");

    }

    @Override
    public void onADExposed() {
        com.nextjoy.library.log.AppLogger.log("onADExposed: ");
        // The row is made visible only once the ad has actually been exposed.
        holder.itemView.setVisibility(View.VISIBLE);
        View csjCollect = View.inflate(adapter.context, R.layout.x_ad, null);
        holder.adContainer.addView(csjCollect);
        // The close action reads the adapter and the position back from this listener.
        csjCollect.findViewById(R.id.iv_x).setOnClickListener(new RemoveItemClickListener(this));

        com.video.lizhi.utils.ad.ADBaseUtils.ins().adStatistics(adapter.context, pageId, com.video.lizhi.utils.ad.ADBaseUtils.ADStatisticsType.ad_visiable_success, com.video.lizhi.utils.ad.ADBaseUtils.ADType.GDT, adapter.sections.get(position).getAdPosid());

    }

    @Override
    public void onADStatusChanged() {
        com.nextjoy.library.log.AppLogger.log("onADStatusChanged: ");
    }
}
