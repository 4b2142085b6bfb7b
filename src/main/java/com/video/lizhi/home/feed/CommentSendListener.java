/*
 * Receives text from the comment input popup and posts it as a comment on the fragment's item. The
 * network is checked first, then empty text; either one stops the send with a bottom toast.
 * Otherwise issueComment is called with an empty fourth argument and a handler that keeps the text
 * for the local copy.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.popup.LiveInputPop;

class CommentSendListener implements LiveInputPop.OnSendListener {
    final CommentFragment fragment;

    CommentSendListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sendMessage(String content) {
        if (!NetworkUtil.isNetworkConnected(this.fragment.getActivity())) {
            ToastUtil.showBottomToast(this.fragment.getResources().getString(R.string.net_error));
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast("请填写评论哦");
        } else {
            API_User.ins().issueComment(this.fragment.logTag, String.valueOf(this.fragment.newsId), content, "", new CommentPublishResponseHandler(this, content));
        }
    }
}
