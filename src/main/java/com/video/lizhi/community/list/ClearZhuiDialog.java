/*
 * Confirm action for the clear-all-followed-series dialog: it sends the clear request with a
 * ZhuiDeleteResponse that reloads page one on reply, then immediately leaves edit mode, resets the
 * edit label and shows a toast.
 */
package com.video.lizhi.community.list;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;

class ClearZhuiDialog implements DialogUtils.PrivacyBtCallBack {
    final VideoHistoryFragment fragment;

    ClearZhuiDialog(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        API_User.ins().clearZhui(this.fragment.tag, "1", new ZhuiDeleteResponse(this));
        this.fragment.setEditing(false);
        this.fragment.editButton.setText("编辑");
        ToastUtil.showBottomToast("删除成功");
    }

    @Override
    public void cancel() {
    }
}
