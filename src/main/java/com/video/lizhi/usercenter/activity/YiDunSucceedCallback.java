/*
 * Runs after the YiDun check passes: it shows the loading dialog and requests a code for the
 * stored mobile number with the returned token, and SendCodeJsonResponse handles the reply through
 * this object.
 */
package com.video.lizhi.usercenter.activity;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.YiDunHelperUtil;
import com.video.lizhi.utils.logic.UserManager;

class YiDunSucceedCallback implements YiDunHelperUtil.YiDunCallBack{
    final YiDunStartClickListener host;
    YiDunSucceedCallback(YiDunStartClickListener host){
        this.host = host;
    }

    @Override
    public void onSucceed(String token) {
        host.activity.showLoadingDialog(true);
        API_User.ins().sendCode(host.activity.TAG, token, UserManager.ins().getMobile(), 7, new SendCodeJsonResponse(this));
    }
}
