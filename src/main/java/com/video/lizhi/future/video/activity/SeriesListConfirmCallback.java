/*
 * Confirm handler for a recommended-series dialog: it clears the error flag, records statistics,
 * runs goEliminate, logs the click with the series title, then opens the chosen series through
 * startNewsPage. Cancel changes nothing.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SeriesListConfirmCallback implements DialogUtils.PrivacyBtCallBack {
    final TVParticularsActivity activity;
    final SeriesInfo.SeriesListBean seriesBean;

    SeriesListConfirmCallback(TVParticularsActivity activity, SeriesInfo.SeriesListBean seriesBean) {
        this.activity = activity;
        this.seriesBean = seriesBean;
    }

    @Override
    public void confirm() {
        activity.isError = false;
        activity.statistics(true);
        activity.goEliminate();
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns a null title into the text "null" instead of a null map value.
        map.put("title", seriesBean.getTitle() + "");
        map.put("type", "弹窗推荐");
        UMUpLog.upLog(activity, "click_series_list_item", map);
        activity.startNewsPage(seriesBean.getNews_id());
    }

    @Override
    public void cancel() {
    }
}
