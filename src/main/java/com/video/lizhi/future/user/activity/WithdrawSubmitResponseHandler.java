/*
 * Handles the result of a withdrawal submit. Code 200 shows a success toast, finishes
 * WithdrawDispositActivity, logs a commit_money event through UMUpLog with the rmb of the option
 * selected in withdrawDepositAdapter, and opens DispositRecordActivity. Any other code shows the
 * server's msg in a toast.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;

import java.util.HashMap;

class WithdrawSubmitResponseHandler extends HttpCallback {
    final WithdrawDispositActivity activity;

    WithdrawSubmitResponseHandler(WithdrawDispositActivity withdrawDispositActivity) {
        this.activity = withdrawDispositActivity;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int requestId, boolean cached) {
        if (code == 200) {
            ToastUtil.showBottomToast("提交成功");
            Utils.finish(this.activity);
            HashMap hashMap = new HashMap();
            // The adapter's selected position indexes config_list, so both must still describe the
            // same options. The rmb value is sent as a string, so 10 becomes "10".
            hashMap.put("money", "" + this.activity.config_list.get(this.activity.withdrawDepositAdapter.getSelectedPosition()).getRmb());
            UMUpLog.upLog(this.activity, "commit_money", hashMap);
            new HashMap();
            hashMap.put("money", "" + this.activity.config_list.get(this.activity.withdrawDepositAdapter.getSelectedPosition()).getRmb());
            // The record screen is started from the activity after Utils.finish has been called on
            // it.
            this.activity.startActivity(new Intent(this.activity, DispositRecordActivity.class));
        } else {
            ToastUtil.showBottomToast("提交失败:" + msg);
        }
        return false;
    }
}
