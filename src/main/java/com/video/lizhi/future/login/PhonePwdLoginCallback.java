/*
 * After the YiDunCallBack check succeeds, calls PhonePwdActivity.userLoginData with the current
 * et_code text and the check's result string.
 */
package com.video.lizhi.future.login;

import com.video.lizhi.utils.YiDunHelperUtil;

class PhonePwdLoginCallback implements YiDunHelperUtil.YiDunCallBack {
    final PhonePwdActivity phonePwdActivity;

    PhonePwdLoginCallback(PhonePwdActivity activity) {
        phonePwdActivity = activity;
    }

    @Override
    public void onSucceed(String result) {
        phonePwdActivity.userLoginData(phonePwdActivity.et_code.getText().toString(), result);
    }
}
