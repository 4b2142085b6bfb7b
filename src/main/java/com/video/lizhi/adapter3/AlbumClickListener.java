/*
 * Handles a tap on one album-list item of an AlbumAdapter at a fixed position, reading the
 * adapter's items, title, subtitle, extras and context when the tap arrives. Type 1 items log a
 * click_bum_style event, but only when both title and subtitle are non-empty, and then open the
 * video detail screen by news id. Type 2 items log click_bum_bum and open the album screen by
 * special id. Items of any other type do nothing.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class AlbumClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumClickListener(AlbumAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up again on each tap, so the stored position must still be in range
        // of adapter.items at that moment.
        if (adapter.items.get(position).getType() == 1) {
            AppLogger.d("video_name", adapter.title + "_" + adapter.subtitle);
            if (!TextUtils.isEmpty(adapter.title) && !TextUtils.isEmpty(adapter.subtitle)) {
                HashMap map = new HashMap();
                // Any exception while the map is filled is swallowed, so the event is still sent
                // with whatever keys were put before the failure.
                try {
                    map.put("column", adapter.title);
                    // The two combined keys are added only when news_name_usname is present. A
                    // null bum_title is joined as the text null, so "A" with no album title gives
                    // "A_null".
                    if (!TextUtils.isEmpty((String) adapter.extras.get("news_name_usname"))) {
                        map.put("newsname_usname_bumname", (String) adapter.extras.get("news_name_usname") + "_" + (String) adapter.extras.get("bum_title"));
                        map.put("newsname_usname", "" + (String) adapter.extras.get("news_name_usname"));
                    }
                    map.put("bum_name", (String) adapter.extras.get("bum_title"));
                    map.put("bum_enter_bumname_series_newsname", adapter.title + "_" + (String) adapter.extras.get("bum_title") + "_" + adapter.subtitle + "_" + adapter.items.get(position).getTitle());
                    map.put("column_channel", adapter.title + "_" + adapter.subtitle);
                    map.put("newsid", adapter.items.get(position).getNews_id());
                    map.put("video_title", adapter.items.get(position).getTitle());
                    map.put("video_all", adapter.title + "_" + adapter.subtitle + "_" + adapter.items.get(position).getTitle());
                } catch (Exception e) {

                }
                UMUpLog.upLog(adapter.context, "click_bum_style", map);
            }
            // The detail screen opens whether or not the event was logged.
            TVParticularsActivity.instens(adapter.context, adapter.items.get(position).getNews_id());
        } else if (adapter.items.get(position).getType() == 2) {
            HashMap map = new HashMap();
            map.put("bum_bum", (String) adapter.extras.get("bum_title") + "_" + adapter.items.get(position).getTitle());
            UMUpLog.upLog(adapter.context, "click_bum_bum", map);
            AllBumNewActivity.startActivity(adapter.context, adapter.items.get(position).getSpecial_id(), "专题");
        }
    }
}
