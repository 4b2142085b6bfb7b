/*
 * Opens the ranking list screen for the tapped label, passing the adapter's channel, the tapped
 * index and the sign info, then logs a click_videodetail_catlist event. Positions are reported
 * one-based, so index 0 is logged as "1" and its des as "1_" followed by the list name.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.video.activity.VideoToplistActivity;
import com.video.lizhi.server.entry.TvDetailSignBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class CatListClickListener implements View.OnClickListener {
    final CatListAdapter adapter;
    final int position;

    CatListClickListener(CatListAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        VideoToplistActivity.startActivity(adapter.context,adapter.channel, position,adapter.signInfo);
        HashMap map = new HashMap();
        map.put("value", adapter.getDataList().get(position).getList_name());
        map.put("position",(position+1)+"");
        map.put("des",(position+1)+"_"+adapter.getDataList().get(position).getList_name());
        UMUpLog.upLog(adapter.context, "click_videodetail_catlist", map);
    }
}
