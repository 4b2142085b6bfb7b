/*
 * Fills the hot theme list page by page. A 200 reply is parsed, page 1 first clears the existing
 * models, and then new items are appended, the adapter refreshed and the load-more state updated.
 * A failed or empty reply ends load-more with no further data and toasts the message.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.TVThmeListBean;
import com.video.lizhi.utils.ToastUtil;

class ThemeListCallback extends HttpCallback {
    final TVHotActivity activity;

    ThemeListCallback(TVHotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String resultString, int i, String s, int stateCode, boolean b) {
        if (!TextUtils.isEmpty(resultString) && i == 200) {
            TVThmeListBean listBean = new Gson().fromJson(resultString, TVThmeListBean.class);
            // Clearing only on page 1 makes later pages append to what is shown; the page counter
            // itself lives on the activity.
            if (activity.page == 1) {
                activity.mVideoThmeStyleModels.clear();
            }
            if (listBean.getList() != null) {
                activity.mVideoThmeStyleModels.addAll(listBean.getList());
            }
            activity.videoRootThreeItemAdapter.notifyDataSetChanged();
            // A full page keeps the (true, true) state. A null list or fewer than 10 items, e.g.
            // 7, is followed by loadMoreFinish(false, false), the same call used on failure.
            activity.load_more.loadMoreFinish(true, true);
            if (listBean.getList() == null || listBean.getList().size() == 0 || listBean.getList().size() < 10) {
                activity.load_more.loadMoreFinish(false, false);
            }
        } else {
            activity.load_more.loadMoreFinish(false, false);
            ToastUtil.showBottomToast(s + "");
        }
        return false;
    }
}
