/*
 * Handles the reply to an uncollect request sent by CollectClickListener. On state 200 it marks
 * the item not collected and restores the outline icon for the current theme; in every case it
 * logs the uncollect event and re-enables the icon.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONObject;

class UncollectSuccessCallback extends JsonResponseHandler {
    final CollectClickListener parent;

    UncollectSuccessCallback(CollectClickListener collectClickListener) {
        this.parent = collectClickListener;
    }

    @Override
    public boolean onJsonResponse(JSONObject jsonObject, int state, String msg, int type, boolean isCache) {
        if (state == 200) {
            parent.item.setIs_collect(0);

            // The icon choice by dark mode matches how SubMenuAdapter binds rows that are not
            // collected, so the icon looks the same after a rebind.
            if (AppUtils.isDarkMode(parent.parent.context)) {
                parent.holder.collectView.setBackgroundResource(R.drawable.collect_ic_w);
            } else {
                parent.holder.collectView.setBackgroundResource(R.drawable.collect_ic);
            }

        }

        // The listener gets "0" on a state 200 reply when this item's vid equals the adapter
        // tag.
        if (state == 200 && TextUtils.equals(parent.item.getVid(), parent.parent.tag)) {
            if (parent.parent.listener != null) {
                parent.parent.listener.onMenuSelected("0");
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("channel_item", parent.item.getTitle());
        UMUpLog.upLog(parent.parent.context, "tv_channel_uncollect", map);

        // Re-enables the icon for any state, releasing the lock set by CollectClickListener.
        parent.holder.collectView.setEnabled(true);
        return false;
    }
}
