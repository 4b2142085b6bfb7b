/*
 * Handles the reply to the nickname update sent by NickUpdateHandler: it hides the loading dialog
 * and logs the code and message, then, if the screen is still open, either stores the new nickname
 * and closes the screen or shows the server's error.
 */
package com.video.lizhi.usercenter.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class ModifyNickJsonResponse extends JsonResponseHandler{
    final UserModifyNickActivity activity;
    ModifyNickJsonResponse(UserModifyNickActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errCode, String errMsg, int part, boolean isForceCancel) {
        activity.hideLoadingDialog();

        AppLogger.d(activity.TAG, "修改信息");
        AppLogger.d(activity.TAG, "errCode=" + errCode);
        AppLogger.d(activity.TAG, "errMsg=" + errMsg);

        // Returns early when the activity is finishing, so neither a toast nor the read of
        // modify_edit happens on a closing screen.
        if (activity.isFinishing()) {
            return true;
        }
        if (errCode == 200) {
            ToastUtil.showToastForYy(activity,"修改昵称成功");
            UserManager.ins().setNickname(activity.modify_edit.getText().toString().trim());
            activity.finish();
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtil.showToastForYy(activity,"" + errMsg);
            }
        }
        return true;
    }
}
