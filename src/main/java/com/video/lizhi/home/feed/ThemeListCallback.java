/*
 * Handles a full theme-list response for TvFragment. It stops the refresh indicator, clears the
 * current adapter's caches and hands the parsed TVThmeListBean to applyThemeData. An empty or
 * non-200 response shows the error state and toasts the status message.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter;
import com.video.lizhi.adapter3.VideoThmeStyleAdapter;
import com.video.lizhi.server.entry.TVThmeListBean;
import com.video.lizhi.utils.ToastUtil;

class ThemeListCallback extends HttpCallback {
    final TvFragment fragment;

    ThemeListCallback(  TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String response, int statusCode, String statusMsg, int seq, boolean fromCache) {
        this.fragment.refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(response) && statusCode == 200) {
            // Any exception from these casts or clear calls is ignored, so applyThemeData still
            // runs.
            try {
                ((VideoThemeStyleAdapter)this.fragment.listAdapter).clearCache();
                ((VideoThmeStyleAdapter)this.fragment.listAdapter).clearViewCache();
            } catch (Exception ignored) {
            }

            TVThmeListBean bean = new Gson().fromJson(response, TVThmeListBean.class);
           this.fragment.applyThemeData(bean);
        } else {
            this.fragment.emptyView.showError();
            ToastUtil.showBottomToast(statusMsg);
        }

        return false;
    }
}
