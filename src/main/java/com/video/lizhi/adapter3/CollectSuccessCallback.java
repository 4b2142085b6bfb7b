/*
 * Handles the reply to a collect request sent by CollectClickListener. On state 200 it marks the
 * item collected and shows the selected icon; in every case it logs the collect event and
 * re-enables the icon.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.R;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONObject;

class CollectSuccessCallback extends JsonResponseHandler {
    final CollectClickListener parent;

    CollectSuccessCallback(CollectClickListener collectClickListener) {
        this.parent = collectClickListener;
    }

    @Override
    public boolean onJsonResponse(JSONObject jsonObject, int state, String msg, int type, boolean isCache) {

        if (state == 200) {
            parent.item.setIs_collect(1);
            parent.holder.collectView.setBackgroundResource(R.drawable.collect_ic_select);
        }
        // The listener gets "1" on a state 200 reply when this item's vid equals the adapter
        // tag.
        if (state == 200 && TextUtils.equals(parent.item.getVid(), parent.parent.tag)) {
            if (parent.parent.listener != null) {
                parent.parent.listener.onMenuSelected("1");
            }
        }
        // The analytics event is sent whatever the state, so failed requests are logged as well.
        HashMap<String, String> map = new HashMap<>();
        map.put("channel_item", parent.item.getTitle());
        UMUpLog.upLog(parent.parent.context, "tv_channel_collect", map);
        // Undoes the setEnabled(false) from CollectClickListener, on success and failure alike.
        parent.holder.collectView.setEnabled(true);
        return false;
    }
}
