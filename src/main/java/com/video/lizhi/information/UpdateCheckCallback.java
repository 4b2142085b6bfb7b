/*
 * Interprets the version-check response for the settings screen: a non-200 status shows a
 * network-failure toast, a non-empty body is parsed with Gson into UpdataBean and handed to
 * checkVieson, and an empty body shows an already-up-to-date toast.
 */
package com.video.lizhi.information;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.UpdataBean;
import com.video.lizhi.utils.ToastUtil;

class UpdateCheckCallback extends HttpCallback {
    final SettingActivity activity;

    UpdateCheckCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public boolean onStringResponse(String string, int status, String message, int errCode, boolean isNet) {
        // Status is tested before the body, so a failed request never reaches the parser.
        if (status != 200) {
            ToastUtil.showToast("检查版本失败,网络出现问题");
            return false;
        }
        if (!TextUtils.isEmpty(string)) {
            this.activity.checkVieson((UpdataBean) new Gson().fromJson(string, UpdataBean.class));
            return false;
        }
        ToastUtil.showToast("已经是最新版了");
        return false;
    }
}
