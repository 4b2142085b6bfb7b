/*
 * Reacts to exposure, click and error events of a GDT unified native ad shown in one
 * VideoThmeStyleAdapter row. On exposure it makes the row visible, adds a close-button overlay
 * wired to AdCloseClickListener, and reports a successful display. Clicks and errors are reported
 * through ADBaseUtils with posId and the row's ad position id; errors also carry the SDK error
 * code as a string.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.utils.ad.ADBaseUtils;

class NativeAdEventListener implements NativeADEventListener {
    final VideoThmeStyleAdapter outer;
    final VideoThmeStyleAdapter.GdtAdViewHolder holder;
    final int position;
    final String posId;

    NativeAdEventListener(VideoThmeStyleAdapter outer, VideoThmeStyleAdapter.GdtAdViewHolder holder, int position, String posId) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
        this.posId = posId;
    }

    @Override
    public void onADExposed() {
        AppLogger.logObject("colunm广告成功展示");
        holder.itemView.setVisibility(View.VISIBLE);
        // The overlay is inflated without a parent and appended to adContainer each time this
        // callback runs.
        View view = View.inflate(outer.context, R.layout.x_ad, null);
        holder.adContainer.addView(view);
        // The close listener gets this object, so it removes the section at this listener's stored
        // position.
        view.findViewById(R.id.iv_x).setOnClickListener(new AdCloseClickListener(this));

        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_visiable_success, ADBaseUtils.ADType.GDT, outer.sectionList.get(position).getAdPosid());
    }

    @Override
    public void onADClicked() {
        AppLogger.logObject("colunm广告点击");
        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_click, ADBaseUtils.ADType.GDT, outer.sectionList.get(position).getAdPosid());
    }

    @Override
    public void onADError(AdError error) {
        // Unlike the other reports, the failure report adds the SDK error code as a sixth
        // argument.
        ADBaseUtils.ins().adStatistics(outer.context, posId, ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADBaseUtils.ADType.GDT, outer.sectionList.get(position).getAdPosid(), error.getErrorCode() + "");
        AppLogger.logObject("colunm广告展示失败");
    }

    @Override
    public void onADStatusChanged() {
        AppLogger.logObject("onADStatusChanged");
    }
}
