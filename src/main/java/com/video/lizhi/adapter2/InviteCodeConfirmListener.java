/*
 * Receives the code entered in the invite-code dialog and sends it with the current user id to the
 * bind API; BindInviteCallback then reaches the adapter through this object's adapter field.
 */
package com.video.lizhi.adapter2;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.logic.UserManager;

/**
 * 邀请码确认
 */
class InviteCodeConfirmListener implements DialogUtils.ClickConfirm{
    final TaskAdapter adapter;

    InviteCodeConfirmListener(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void confirm(String num) {
        API_User.ins().upCode("WelffareTaskAdapter", UserManager.ins().getUid(),num, new BindInviteCallback(this));

    }
}
