/*
 * Handles the reply to a signature update: after hiding the loading dialog and logging the result,
 * it stores the trimmed signature text and closes the screen, or shows the error in a bottom
 * toast.
 */
package com.video.lizhi.usercenter.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class ModifySignJsonResponse extends JsonResponseHandler{
    final UserModifySignActivity activity;
    ModifySignJsonResponse(UserModifySignActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errCode, String errMsg, int part, boolean isForceCancel) {
        activity.hideLoadingDialog();

        AppLogger.d(activity.TAG, "修改信息");
        AppLogger.d(activity.TAG, "errCode=" + errCode);
        AppLogger.d(activity.TAG, "errMsg=" + errMsg);

        // Both 200 and -1 are handled as success; any other code shows errMsg only when it is
        // non-empty.
        if (errCode == 200 || errCode==-1) {
            ToastUtil.showCenterToast("修改成功");
            UserManager.ins().setDes(activity.modify_sign.getText().toString().trim());
            activity.finish();
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtil.showBottomToast(errMsg);
            }
        }
        return true;
    }
}
