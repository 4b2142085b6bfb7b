/*
 * Handles the play-URL response for the item that PageScrollListener settled on. On success it
 * stores the URL on the activity, starts and resumes the shared player, and logs a
 * "click_shua_movie" event with that item's title and news id. A null response or any status other
 * than 200 shows a bottom toast instead.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONObject;

class PlayUrlCallback extends JsonResponseHandler {
    final PageScrollListener owner;
    /**
     * Index into listdetail of the item whose URL was requested, used only to build the log
     * fields.
     */
    final int position;

    PlayUrlCallback(PageScrollListener pagescrolllistener, int i) {
        owner = pagescrolllistener;
        position = i;
    }

    @Override
    public boolean onJsonResponse(JSONObject jsonobject, int i, String s, int j, boolean flag) {
        if (jsonobject != null && i == 200) {
            // Stored on the activity so PlayEventListener can restart the same URL.
            owner.activity.play_url = jsonobject.optString("play_url");
            owner.activity.txVodPlayer.startPlay(owner.activity.play_url);
            owner.activity.txVodPlayer.resume();
            HashMap hashmap = new HashMap();
            hashmap.put("type", "\u6296\u97f3\u70ed\u641c");
            hashmap.put("typetitle", (new StringBuilder()).append("\u6296\u97f3\u70ed\u641c_").append(((ShortMovieBean.ShortMovie) owner.activity.listdetail.get(position)).getNews_title()).toString());
            hashmap.put("info", (new StringBuilder()).append("\u6296\u97f3\u70ed\u641c_").append(((ShortMovieBean.ShortMovie) owner.activity.listdetail.get(position)).getNews_title()).append("_").append(((ShortMovieBean.ShortMovie) owner.activity.listdetail.get(position)).getNews_id()).toString());
            UMUpLog.upLog(owner.activity, "click_shua_movie", hashmap);
            return false;
        }
        // Failure leaves play_url and the player untouched.
        ToastUtil.showBottomToast("\u7f51\u7edc\u51fa\u9519");
        return false;
    }
}
