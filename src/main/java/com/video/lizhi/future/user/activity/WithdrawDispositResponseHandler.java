/*
 * Applies the withdrawal config response to WithdrawDispositActivity. It refills config_list with
 * the returned options, refreshes the adapter, and shows the description and the available
 * balance. When the response has an account with both a name and an account value, it saves them
 * to UserManager and shows the account masked. The code is not checked; an empty body only shows a
 * failure toast.
 */
package com.video.lizhi.future.user.activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.WithdrawListInfo;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;

class WithdrawDispositResponseHandler extends HttpCallback {
    final WithdrawDispositActivity activity;

    WithdrawDispositResponseHandler(WithdrawDispositActivity withdrawDispositActivity) {
        this.activity = withdrawDispositActivity;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int requestId, boolean cached) {
        if (!TextUtils.isEmpty(result)) {
            WithdrawListInfo withdrawListInfo = new Gson().fromJson(result, WithdrawListInfo.class);
            ArrayList<WithdrawListInfo.List> list = withdrawListInfo.getConfig_list();
            // config_list is cleared and refilled in place rather than replaced.
            this.activity.config_list.clear();
            this.activity.config_list.addAll(list);
            this.activity.withdrawDepositAdapter.notifyDataSetChanged();
            String desc = withdrawListInfo.getDesc();
            this.activity.tv_hint.setText(desc);
            this.activity.tv_content.setText("可提现余额 " + withdrawListInfo.getMoney() + " 元");
            WithdrawListInfo.Account account = withdrawListInfo.getAccount();
            // Both fields must be non-empty; otherwise the stored values and the label are left
            // unchanged.
            if (account != null && !TextUtils.isEmpty(account.getAlipay_username()) && !TextUtils.isEmpty(account.getAlipay_account())) {
                UserManager.ins().setPlayName(account.getAlipay_username());
                UserManager.ins().setPlayPhoneNumber(account.getAlipay_account());
                // An 11-character value is shown as its first 3 and last 4 characters around
                // "****". For example, "13812345678" becomes "138****5678" in orange.
                if (!TextUtils.isEmpty(UserManager.ins().getPlayPhoneNumber()) && UserManager.ins().getPlayPhoneNumber().length() == 11) {
                    this.activity.tv_pay_phone_num.setTextColor(Color.parseColor("#FF9641"));
                    this.activity.tv_pay_phone_num.setText(UserManager.ins().getPlayPhoneNumber().substring(0, 3) + "****" + UserManager.ins().getPlayPhoneNumber().substring(UserManager.ins().getPlayPhoneNumber().length() - 4, UserManager.ins().getPlayPhoneNumber().length()));
                }
            }
        } else {
            ToastUtil.showBottomToast("获取数据失败");
        }
        return false;
    }
}
