/*
 * Handles the reply to an invite-code binding request, reaching the task adapter through the
 * confirm listener that sent it.
 */
package com.video.lizhi.adapter2;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

/**
 * 绑定邀请码
 */
class BindInviteCallback extends HttpCallback{
    final InviteCodeConfirmListener listener;

    BindInviteCallback(InviteCodeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStringResponse(String result, int id, String errMsg, int seq, boolean reTry) {
        // Status 200 counts as success: the event is logged, the adapter's listener is told to
        // refresh through confirm(), and the invite dialog is closed only if it exists and is
        // still showing; any other status shows the server's error text.
        if (id == 200) {

            UMUpLog.upLog(listener.adapter.context,"BIND_INVITE");
            listener.adapter.listener.confirm();
            ToastUtil.showBottomToast("绑定成功");
            if(listener.adapter.inviteDialog!=null&&listener.adapter.inviteDialog.isShowing()){
                listener.adapter.inviteDialog.cancel();
            }
        } else  {
            ToastUtil.showBottomToast("绑定失败:" + errMsg);
        }
        return false;
    }
}
