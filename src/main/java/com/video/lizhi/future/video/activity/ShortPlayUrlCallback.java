/*
 * Handles the play-URL reply requested by Page2Handler. On a non-null 200 response it stores
 * play_url, starts the player with it and logs an analytics event for the current item. Any other
 * response only shows a network-error toast.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONObject;

class ShortPlayUrlCallback extends JsonResponseHandler {
    final Page2Handler holder;

    ShortPlayUrlCallback(Page2Handler holder) {
        this.holder = holder;
    }

    @Override
    public boolean onJsonResponse(JSONObject jsonObject, int resCode, String err, int requestCode, boolean isTokenInvalid) {
        if (null != jsonObject && resCode == 200) {
            holder.activity.play_url = jsonObject.optString("play_url");
            holder.activity.txVodPlayer.startPlay(holder.activity.play_url);
            // The item is read at KeyPosition when the reply arrives. If KeyPosition changed while
            // the request was pending, the event names the newer item.
            HashMap map = new HashMap();
            map.put("type", "抖音热搜");
            map.put("typetitle", "抖音热搜_" + holder.activity.listdetail.get(holder.activity.KeyPosition).getNews_title());
            map.put("info", "抖音热搜_" + holder.activity.listdetail.get(holder.activity.KeyPosition).getNews_title() + "_" + holder.activity.listdetail.get(holder.activity.KeyPosition).getNews_id());
            UMUpLog.upLog(holder.activity, "click_shua_movie", map);
        } else {
            ToastUtil.showBottomToast("网络出错");
        }
        return false;
    }
}
