/*
 * Confirm action for the clear-all-history dialog: it sends the clear request with a
 * ClearHistoryResponse that reloads page one on reply, then immediately leaves edit mode, resets
 * the edit label and shows a toast.
 */
package com.video.lizhi.community.list;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;

class ClearHistoryDialog implements DialogUtils.PrivacyBtCallBack {
    final VideoHistoryFragment fragment;

    ClearHistoryDialog(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        API_User.ins().clearHistore(this.fragment.tag, 1, new ClearHistoryResponse(this));
        this.fragment.setEditing(false);
        this.fragment.editButton.setText("编辑");
        ToastUtil.showBottomToast("删除成功");
    }

    @Override
    public void cancel() {
    }
}
