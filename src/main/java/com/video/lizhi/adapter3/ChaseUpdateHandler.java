/*
 * Handles the server reply to a follow-updates request made from ChaseClickListener. Tag 200 shows
 * a success toast, switches the follow button to its followed background and text, marks the video
 * as followed and logs "chase_subscribe_state". Any other tag shows the response text as a toast.
 */
package com.video.lizhi.adapter3;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.R;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ChaseUpdateHandler extends HttpCallback {
    final ChaseClickListener holder;

    ChaseUpdateHandler(ChaseClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onStringResponse(String res, int tag, String error_msg, int exeId, boolean isLocalData) {
        if (tag==200){
            ToastUtil.showBottomToast("追更成功");
            this.holder.holder.followButton.setBackgroundResource(R.drawable.zhuigeng_succeed);
            this.holder.holder.followButton.setText("已追更");
            // Writes the followed state to the shared video model, so later binds of that item can
            // read it.
            holder.video.setIs_traceup("1");
            HashMap<String, String> extras = new HashMap<>();
            extras.put("state", "追更");
            extras.put("title", holder.video.getTitle()+"_追更");
            UMUpLog.upLog(holder.adapter.context, "chase_subscribe_state", extras);
        }else {
            ToastUtil.showBottomToast(res + "");
        }
        return false;
    }
}
