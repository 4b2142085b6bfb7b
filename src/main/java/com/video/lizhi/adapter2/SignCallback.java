/*
 * Handles the reply to a sign-in request: status 200 calls the adapter listener's confirm(), logs
 * the success with a location parameter and shows a toast, while any other status shows the
 * server's error message.
 */
package com.video.lizhi.adapter2;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * 签到
 */
class SignCallback extends HttpCallback{
    final TaskAdapter adapter;

   SignCallback(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onStringResponse(String result, int id, String errMsg, int seq, boolean reTry) {
        if (id == 200) {
            adapter.listener.confirm();
            HashMap<String,String> map = new HashMap<>();
            map.put("签到地点","活动页面");
            UMUpLog.upLog(adapter.context,"SIGN_SUCCEED", map);
            ToastUtil.showBottomToast("签到成功");
        } else  {
            ToastUtil.showBottomToast(""+errMsg);
        }
        return false;
    }
}
