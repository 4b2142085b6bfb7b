package com.video.lizhi.home.feed;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Sets the state to "0" and refreshes the icon whatever errorNo says. No toast is shown.
 */
class FavoriteCancelCallback extends JsonResponseHandler {
    final TvLiveFragment fragment;

    FavoriteCancelCallback(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int errorNo, String errorMsg, int id,
                                  boolean isLocal) {
        fragment.collectState = "0";
        fragment.updateCollectIcon(fragment.collectState);
        return false;
    }
}
