/*
 * Handles the string reply to SendCodeCallback's code request. Status 200 shows a "sent, please
 * check" toast and calls loginVesion() on the LoginActivity reached through the callback. Any
 * other status toasts errMsg.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;

class SendCodeResponseHandler extends HttpCallback {
    final SendCodeCallback callback;

    SendCodeResponseHandler(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onStringResponse(String result, int status, String errMsg, int type, boolean isCache) {
        switch (status) {
            case 200:
                ToastUtil.showBottomToast("发送成功请注意查收");
                callback.loginActivity.loginVesion();
                break;
            default:
                ToastUtil.showBottomToast(errMsg);
                break;
        }
        return false;
    }
}
