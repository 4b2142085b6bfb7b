/*
 * Handles the reply to the birthday update: it hides the loading dialog, logs the code and
 * message, and on code 200 saves the birthday locally and shows a success toast.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.DateUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class BirthdayJsonResponse extends JsonResponseHandler{
    final UserSettingActivity activity;
    BirthdayJsonResponse(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errCode, String errMsg, int part, boolean isForceCancel) {
        activity.hideLoadingDialog();

        AppLogger.d(activity.TAG, "日期");
        AppLogger.d(activity.TAG, "errCode=" + errCode);
        AppLogger.d(activity.TAG, "errMsg=" + errMsg);

        if (errCode == 200) {
            // The saved value is formatted from activity.lastClickTime, which the date listener
            // set to the picked date, in seconds, right after sending the request.
            UserManager.ins().setBirthday(DateUtils.formatDate(activity.lastClickTime));
            ToastUtil.showCenterToast("修改成功");
        }
        return true;
    }
}
