/*
 * Sends the nickname update: a message with what 1001 builds a SttingUserBean from the trimmed
 * input, posts it through API_User with the activity's callback and shows the loading dialog;
 * other message codes are ignored.
 */
package com.video.lizhi.usercenter.activity;

import android.os.Handler;
import android.os.Message;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.SttingUserBean;

class NickUpdateHandler extends Handler {
    final UserModifyNickActivity activity;
    NickUpdateHandler(UserModifyNickActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001://修改用户信息
                SttingUserBean stttingUserBean = new SttingUserBean();
                stttingUserBean.setNickname(activity.modify_edit.getText().toString().trim());
                API_User.ins().sttingUser(activity.TAG, stttingUserBean, activity.callback);
                activity.showLoadingDialog();
                break;
        }

    }
}
