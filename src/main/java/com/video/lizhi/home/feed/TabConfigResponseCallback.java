/*
 * Decides, from the server's tab config reply, whether to show the locally saved tab list or load
 * a fresh one. It reads the reply's times value and compares it with the count last stored in
 * preferences. The saved JSON is used only when the counts match, the saved string is not empty
 * and the "tab_user_seeting_key" flag is false. Otherwise the new count is stored and loadTabList
 * runs. A failed reply also triggers loadTabList, shows a toast, and shows the error background
 * with a retry handler.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.TabTypeBeans;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

class TabConfigResponseCallback extends HttpCallback {
    final VideoTabFragment fragment;

    TabConfigResponseCallback(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String result, int errorNo, String errorMsg, int id,
                                    boolean isLocal) {
        if (!TextUtils.isEmpty(result) && errorNo == 200) {
            String tabListString = PreferenceHelper.ins().getStringShareData("tab_user_seeting_string",
                "");
            // Defaults to 0 when no count has ever been stored.
            int fiState = PreferenceHelper.ins().getIntShareData("tab_user_seeting_boolen", 0);
            Gson gson = new Gson();
            TabTypeBeans yX = gson.fromJson(result, TabTypeBeans.class);
            int isfi = yX.getTimes();
            // For example, stored 3 with server 3, a saved list and the flag false gives the local
            // list. A server value of 4 stores 4 and reloads.
            if (isfi == fiState && !TextUtils.isEmpty(tabListString) && !PreferenceHelper.ins()
                .getBooleanShareData("tab_user_seeting_key", true)) {//次数未变且本地已保存标签列表时使用本地数据
                fragment.videoTab = GsonUtils.json2Bean(tabListString, VideoTab.class);
                // The search hint comes from the first tab of the saved list.
                fragment.searchTitle.setText(fragment.videoTab.getList().get(0)
                                    .getSearch_default_text());
                fragment.loadingPd.setVisibility(View.GONE);
                fragment.bindTabs(fragment.videoTab);
                fragment.errorBg.setVisibility(View.GONE);
            } else {
                // Committing the new count means the next reply is compared against it, so the
                // reload happens only once per change.
                PreferenceHelper.ins().storeIntShareData("tab_user_seeting_boolen", isfi);
                PreferenceHelper.ins().commit();
                fragment.loadTabList();
            }
        } else {
            // A network failure still attempts a tab load, and tapping the error background
            // repeats the tab-type request.
            fragment.loadTabList();
            ToastUtil.showCenterToast("网络出错啦！");
            fragment.errorBg.setVisibility(View.VISIBLE);
            fragment.errorBg.setOnClickListener(
                new RetryTabListClickListener(this));
        }
        return false;
    }
}
