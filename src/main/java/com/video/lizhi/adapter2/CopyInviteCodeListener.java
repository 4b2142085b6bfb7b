/*
 * Copies the logged-in user's invite code to the clipboard when a task row's code line is tapped,
 * after logging the tap with type task_item.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

/**
 * 复制邀请码
 */
class CopyInviteCodeListener implements View.OnClickListener {
    final TaskAdapter adapter;

    CopyInviteCodeListener(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type","task_item");
        UMUpLog.upLog(adapter. context,"copy_invite_code", map);
        // The copied code comes from the current login user, not from the task item that displayed
        // it.
        TextFormatUtil.copyToClipboard(adapter. context,""+ UserManager.ins().loginUser.getCode());
        ToastUtil.showBottomToast("复制成功，快去邀请好友叭~");
        // The listener is optional here, so a null one is skipped.
        if(adapter.listener!=null){
            adapter.listener.onCodeCopied();
        }
    }
}
