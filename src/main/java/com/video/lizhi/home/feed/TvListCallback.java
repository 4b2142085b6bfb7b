/*
 * Handles the reply carrying a channel's schedule for TvLiveFragment. It parses the JSON array
 * into TvListBean items and fills or creates the list adapter. It then selects the item whose now
 * flag is "1" and plays it as live. A failed reply shows the error view and a toast and reports
 * 1123; an exception reports 1122.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.adapter3.LiveTimerAdapter;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

class TvListCallback extends HttpCallback {
    final TvLiveFragment fragment;

    TvListCallback(TvLiveFragment tvLiveFragment) {
        this.fragment = tvLiveFragment;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        AppLogger.d("打印剧集列表反馈" + str);
        try {
            if (!TextUtils.isEmpty(str) && i == 200) {
                // When an adapter already exists, the existing tvList object is cleared, refilled
                // in place and the adapter reloaded. The first reply instead creates the list and
                // a new adapter and attaches it.
                if (this.fragment.adapter != null) {
                    this.fragment.tvList.clear();
                    this.fragment.tvList.addAll(GsonUtils.jsonToList(str, TvListBean.class));
                    this.fragment.adapter.reloadMakeLive();
                } else {
                    this.fragment.tvList = GsonUtils.jsonToList(str, TvListBean.class);
                    this.fragment.adapter = new LiveTimerAdapter(this.fragment.getActivity(), this.fragment.tvList, this.fragment.itemClickCallback);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                }
                this.fragment.dayLabel = "今天";
                // scrollToIndex(-1) sets currentIndex to the last item with now "1", and
                // playItem(-1) then loads that index. If no item matches, currentIndex keeps its
                // previous value.
                this.fragment.scrollToIndex(-1);
                this.fragment.isLive = true;
                this.fragment.playItem(-1);
            } else {
                this.fragment.errorView.setVisibility(View.VISIBLE);
                ToastUtil.showBottomToast("请求剧集列表失败");
                this.fragment.playerListener.onPlayError(1123);
            }
        } catch (Exception e) {
            this.fragment.playerListener.onPlayError(1122);
        }
        return false;
    }
}
