/*
 * Handles the reply to a task reward claim: on status 200 it calls the adapter listener's
 * confirm() so the owner can refresh, logs the success and shows a toast; otherwise it shows the
 * server's error message.
 */
package com.video.lizhi.adapter2;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

/**
 * 领取金币
 */
class DrawRewardCallback extends HttpCallback{

    final TaskAdapter adapter;

    DrawRewardCallback(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onStringResponse(String result, int id, String errMsg, int seq, boolean reTry) {
        if (id == 200) {
            adapter.listener.confirm();
            UMUpLog.upLog(adapter.context,"DRAW_GROD_SUCCEED");
            ToastUtil.showBottomToast("领取成功");
        } else  {
            ToastUtil.showBottomToast(""+errMsg);
        }
        return false;
    }
}
