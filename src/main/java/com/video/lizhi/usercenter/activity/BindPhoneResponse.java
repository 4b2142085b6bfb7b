/*
 * Handles the reply to a phone-unbind request from BindPhoneActivity, either preparing the form
 * for binding a new number or showing the server's error.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

class BindPhoneResponse extends HttpCallback{
    final BindPhoneActivity activity;
    BindPhoneResponse(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errcode, String errmsg, int part, boolean isForceCancel) {
        // Only 200 counts as success; the stored mobile is cleared, isAmendPhones reset and both
        // inputs emptied so the same form now takes the current number.
        if (errcode == 200){
            ToastUtil.showToast("解绑成功，请输入现有手机号进行绑定");
            UserManager.ins().setMobile("");
            activity.isAmendPhones = false;
            activity.et_phone.setHint("输入现有手机号");
            activity.et_phone.setText("");
            activity.et_phone_code.setText("");
            activity.countDownFinish();
        }else {
            ToastUtil.showToast(errmsg);
        }
        return false;
    }
}
