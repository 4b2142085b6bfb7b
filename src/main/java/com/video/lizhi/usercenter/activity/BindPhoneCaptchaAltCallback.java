/*
 * After a captcha check passes, shows the loading dialog and asks the server to text a code to the
 * phone number typed on the bind-phone screen.
 */
package com.video.lizhi.usercenter.activity;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.YiDunHelperUtil;

class BindPhoneCaptchaAltCallback implements YiDunHelperUtil.YiDunCallBack {
    final BindPhoneActivity activity;

    BindPhoneCaptchaAltCallback(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public void onSucceed(String validate) {
        activity.showLoadingDialog(true);
        // Identical to the other captcha callback except that it passes 4 instead of 3; the reply
        // goes to the activity's shared phoneCodecallback.
        API_User.ins().sendCode("BindPhoneActivity", validate, activity.et_phone.getText().toString(),
                4, activity.phoneCodecallback);
    }
}
