package com.video.lizhi.home.feed;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;

import org.json.JSONObject;

/**
 * On errorNo 200, marks the channel as favorited ("1"), refreshes the icon and shows a toast;
 * any other reply leaves them unchanged.
 */
class FavoriteSuccessCallback extends JsonResponseHandler {
    final TvLiveFragment fragment;

    FavoriteSuccessCallback(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int errorNo, String errorMsg, int id,
                                  boolean isLocal) {
        if (errorNo == 200) {
            fragment.collectState = "1";
            fragment.updateCollectIcon(fragment.collectState);
            ToastUtil.showBottomToast("收藏成功，可在 直播-收藏中 查看频道");
        }
        return false;
    }
}
