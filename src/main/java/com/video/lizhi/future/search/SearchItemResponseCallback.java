/*
 * Handles one page of SearchItemDateActivity's category list. On success the parsed list is
 * appended to mVideoThmeStyleModels, which is first cleared when activity.page is 1, and the
 * adapter is refreshed. A null or empty list ends load-more with a no-more state, as does a failed
 * response. A failure also shows its message as a bottom toast.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.VideoLsitThmeStyleModel;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class SearchItemResponseCallback extends HttpCallback {

    SearchItemResponseCallback(SearchItemDateActivity a) {
        super();
        this.activity = a;
    }

    final SearchItemDateActivity activity;

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (!TextUtils.isEmpty(str) && i == 200) {
            VideoLsitThmeStyleModel videoLsitThmeStyleModel = new Gson().fromJson(str, VideoLsitThmeStyleModel.class);

            ArrayList<VideoThmeStyleModel> videoThmeStyleModels = videoLsitThmeStyleModel.getList();
            // Page 1 replaces the data; later pages append, so page 2's rows follow page 1's.
            if (activity.page == 1) {
                activity.mVideoThmeStyleModels.clear();
            }
            if (videoThmeStyleModels != null) {
                activity.mVideoThmeStyleModels.addAll(videoThmeStyleModels);
            }
            activity.videoRootThreeItemAdapter.notifyDataSetChanged();
            activity.load_more.loadMoreFinish(true, true);

            if (videoThmeStyleModels == null || videoThmeStyleModels.size() == 0) {
                activity.load_more.loadMoreFinish(false, false);

            }
        } else {
            activity.load_more.loadMoreFinish(false, false);
            ToastUtil.showBottomToast(str2 + "");
        }
        return false;
    }
}
