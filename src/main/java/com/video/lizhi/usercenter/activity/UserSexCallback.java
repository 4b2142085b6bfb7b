/*
 * Handles the response to a sex change. It always hides the loading dialog and logs the result.
 * Only when errCode is 200 does it store activity.sex in UserManager, update the label and dismiss
 * the dialog. Other codes leave the dialog open with no message.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class UserSexCallback extends JsonResponseHandler {
    final UserSettingActivity activity;

    UserSexCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject jo, int errCode, String errMsg, int reLogin, boolean isMore) {
        activity.hideLoadingDialog();
        AppLogger.d(activity.TAG, "获取个人中心信息");
        AppLogger.d(activity.TAG, "errCode=" + errCode);
        AppLogger.d(activity.TAG, "errMsg=" + errMsg);
        if (errCode == 200) {
            ToastUtil.showCenterToast("修改成功");
            UserManager.ins().setSex(activity.sex);
            AppLogger.log("打印性别" + UserManager.ins().getSex());
            // 0 shows "保密" and 1 shows "男". Any other value, such as 2, shows "女".
            activity.user_sex.setText(UserManager.ins().getSex() == 0 ? "保密" : UserManager.ins().getSex() == 1 ? "男" : "女");
            activity.dia.dismiss();
        }
        // Returns true whatever the error code is.
        return true;
    }
}
