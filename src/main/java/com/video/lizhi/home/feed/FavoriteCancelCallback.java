package com.video.lizhi.home.feed;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

/**
 * On errorNo 200, sets the state to "0" and refreshes the icon. No toast is shown.
 */
class FavoriteCancelCallback extends JsonResponseHandler {
    final TvLiveFragment fragment;

    FavoriteCancelCallback(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int errorNo, String errorMsg, int id,
                                  boolean isLocal) {
        if (errorNo == 200) {
            fragment.collectState = "0";
            fragment.updateCollectIcon(fragment.collectState);
        }
        return false;
    }
}
