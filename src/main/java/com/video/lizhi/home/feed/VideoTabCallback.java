/*
 * Handles the reply with the video tab list for VideoTabFragment. On a good, non-empty reply it
 * stores the raw JSON and a flag in preferences, shows the first tab's default search text, hides
 * the loading view and builds the tabs through bindTabs. On a failed or empty reply it shows a
 * toast and the error background, with a retry listener set on that background.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.nextjoy.library.net.HttpCallback;

class VideoTabCallback extends HttpCallback {
    final VideoTabFragment fragment;

    VideoTabCallback(VideoTabFragment videoTabFragment) {
        this.fragment = videoTabFragment;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (TextUtils.isEmpty(str) || i != 200) {
            ToastUtil.showCenterToast("网络出错啦！");
            this.fragment.errorBg.setVisibility(View.VISIBLE);
            // Each failure sets a new retry listener, which replaces any earlier one on the view.
            this.fragment.errorBg.setOnClickListener(new RetryVideoTabClickListener(this));
        } else {
            this.fragment.videoTab = GsonUtils.json2Bean(str, VideoTab.class);
            if (this.fragment.videoTab.getList().isEmpty()) {
                ToastUtil.showCenterToast("网络出错啦！");
                this.fragment.errorBg.setVisibility(View.VISIBLE);
                this.fragment.errorBg.setOnClickListener(new RetryVideoTabClickListener(this));
                return false;
            }
            // The reply is saved only after the empty check, so this path never stores an empty
            // tab list.
            PreferenceHelper.ins().storeShareStringData("tab_user_seeting_string", str);
            PreferenceHelper.ins().commit();
            PreferenceHelper.ins().storeBooleanShareData("tab_user_seeting_key", true);
            PreferenceHelper.ins().commit();
            // The tab list has at least one entry here; an empty list is handled above.
            this.fragment.searchTitle.setText(((VideoTab.ListBean) this.fragment.videoTab.getList().get(0)).getSearch_default_text());
            this.fragment.loadingPd.setVisibility(View.GONE);
            this.fragment.bindTabs(this.fragment.videoTab);
            this.fragment.errorBg.setVisibility(View.GONE);
        }
        return false;
    }
}
