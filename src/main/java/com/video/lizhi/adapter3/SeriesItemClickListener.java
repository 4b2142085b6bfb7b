/*
 * Handles a tap on one series entry in a SeriesAceAdapter. Jump type 1 renames the entry with the
 * adapter's typeName and sends it as the payload of event 2377. Any other jump type opens
 * AllBumNewActivity for the entry's special id and logs an analytics event. That event's fields
 * combine sourceId, the title and the special name.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.server.entry.SeriesInfo;

class SeriesItemClickListener implements android.view.View.OnClickListener {

    final com.video.lizhi.adapter3.SeriesAceAdapter album;
    final SeriesInfo.SeriesListBean series;

    SeriesItemClickListener(com.video.lizhi.adapter3.SeriesAceAdapter seriesAceAdapter, SeriesInfo.SeriesListBean seriesListBean) {
        this.album = seriesAceAdapter;
        this.series = seriesListBean;
    }

    @Override
    public void onClick(android.view.View v) {
        if (this.series.getJump_type() == 1) {
            // setName changes the shared bean itself, so the new name stays on it after the event
            // is sent.
            this.series.setName(album.typeName);
            com.nextjoy.library.core.event.EventManager.getInstance().sendEvent(2377, 0, 0, this.series);

        } else {
            java.util.HashMap<String, String> map = new java.util.HashMap<>();
            map.put("speccial_id", this.series.getHar_pic());
            map.put("title", album.typeName);
            map.put("column_click_location", album.sourceId + "_详情演员列表_" + this.series.getTitle());
            map.put("newsname_usname", album.sourceId + "_" + this.series.getTitle());
            map.put("newsname_usname_bumname", album.sourceId + "_" + this.series.getTitle() + "_" + this.series.getSpecial_name());
            map.put("is_new", "新版");
            // For example, sourceId "x" and title "t" give the source label "x_t" and the page
            // title "演员_t".
            com.video.lizhi.future.rankalbum.activity.AllBumNewActivity.startActivity(album.context, this.series.getSpecial_id(), "演员_" + this.series.getTitle(), album.sourceId + "_" + this.series.getTitle());
            com.video.lizhi.utils.UMUpLog.upLog(album.context, "click_album_list_item", map);//演员列表点击
        }
    }
}
