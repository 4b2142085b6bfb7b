/*
 * Handles the task list response for the welfare centre. It parses the body into goldHomListInfo,
 * loads its cover image, replaces infos with its list and refreshes the adapter. It then refreshes
 * user info so that UserBalanceCallback updates the gold and money text.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.GoldHomListInfo;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.ToastUtil;

class WelfareTaskCallback extends HttpCallback {
    final WelfareCentreActivity activity;

    WelfareTaskCallback(WelfareCentreActivity welfareCentreActivity) {
        this.activity = welfareCentreActivity;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        // An empty body or a status other than 200 shows a toast and leaves the current tasks
        // unchanged.
        if (TextUtils.isEmpty(str) || i != 200) {
            ToastUtil.showBottomToast("任务加载失败");
            return false;
        }
        this.activity.goldHomListInfo = new Gson().fromJson(str, GoldHomListInfo.class);
        BitmapLoader.ins().loadImage(this.activity, this.activity.goldHomListInfo.getCover_url(), this.activity.iv_tt_img);
        // Clearing before addAll replaces the old tasks instead of appending to them.
        this.activity.infos.clear();
        this.activity.infos.addAll(this.activity.goldHomListInfo.getList());
        this.activity.welffareTaskAdapter.notifyDataSetChanged();
        AppUtils.refreshUserInfo(new UserBalanceCallback(this));
        return false;
    }
}
