/*
 * Handles the server reply to saving a name and phone number from AddPhoneNumActivity. On code 200
 * it stores both field values in UserManager, logs an upload event and closes the screen; any
 * other code shows the server message in a toast.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

class AddPhoneNumCallback extends HttpCallback {
    final AddPhoneNumActivity activity;

    AddPhoneNumCallback(AddPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errCode, String msg, int count, boolean IsCacheData) {
        if (errCode == 200) {
            // Both values are read from the text fields when the reply arrives, not when the
            // request was sent.
            UserManager.ins().setPlayName(activity.et_add_user_title.getText().toString());
            UserManager.ins().setPlayPhoneNumber(activity.et_add_user_num.getText().toString());
            UMUpLog.upLog(activity, "ADD_PHONEANDNAME");
            Utils.finish(activity);
        } else {
            ToastUtil.showBottomToast(msg + "");
        }
        return false;
    }
}
