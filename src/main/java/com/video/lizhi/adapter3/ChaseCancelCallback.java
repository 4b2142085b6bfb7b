/*
 * Handles the server reply to a cancel-follow request sent by ChaseClickListener. On code 200 it
 * restores the follow button, marks the video as not followed and logs the change. On any other
 * code it shows the raw reply in a toast.
 */
package com.video.lizhi.adapter3;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.R;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ChaseCancelCallback extends HttpCallback {

    final ChaseClickListener listener;

    ChaseCancelCallback(ChaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int id, boolean autoNetErrorTips) {
        if (code == 200) {
            listener.holder.followButton.setBackgroundResource(R.drawable.zhuigeng);
            listener.holder.followButton.setText("");
            // Setting "0" means the next click on the same button sends a follow request instead
            // of a cancel.
            listener.video.setIs_traceup("0");
            HashMap<String, String> params = new HashMap<>();
            params.put("state", "取消追更");
            params.put("title", listener.video.getTitle() + "_" + "取消追更");
            UMUpLog.upLog(listener.adapter.context, "chase_subscribe_state", params);
        } else {
            ToastUtil.showBottomToast(result + "");
        }
        return false;
    }
}
