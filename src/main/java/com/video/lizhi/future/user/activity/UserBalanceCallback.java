/*
 * After the user info refresh succeeds, writes the logged-in user's gold and money into the
 * welfare centre's two text views. It reaches them through the owning WelfareTaskCallback.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.server.entry.UserDataCall;
import com.video.lizhi.utils.logic.UserManager;

class UserBalanceCallback implements UserDataCall {
    final WelfareTaskCallback owner;

    UserBalanceCallback(WelfareTaskCallback welfareTaskCallback) {
        this.owner = welfareTaskCallback;
    }

    @Override
    public void succeed() {
        this.owner.activity.tv_gold.setText(UserManager.ins().getLoginUser().getGold());
        this.owner.activity.tv_money.setText(UserManager.ins().getLoginUser().getMoney());
    }
}
