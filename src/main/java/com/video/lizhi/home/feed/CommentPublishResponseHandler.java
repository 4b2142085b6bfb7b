/*
 * Handles the reply to posting a comment. The input popup is dismissed first, whatever the result.
 * On status 200 a CommentNewBean is built locally from the returned comment_id, the logged-in
 * user's profile and the sent text, then put at the top of the fragment's list, and the empty
 * state and footer are cleared. Any other status only shows msg, or a default message when msg is
 * empty. Along the success path three events with numeric ids are sent through EventManager.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

class CommentPublishResponseHandler extends JsonResponseHandler {
    final CommentSendListener listener;
    /**
     * The text as sent is kept here, because the reply supplies only the id and an optional note.
     */
    final String content;

    CommentPublishResponseHandler(CommentSendListener listener, String str) {
        this.listener = listener;
        this.content = str;
    }

    @Override
    public boolean onJsonResponse(JSONObject response, int statusCode, String msg, int result, boolean isRefresh) {
        this.listener.fragment.inputPop.dismiss();
        if (statusCode == 200) {
            EventManager.getInstance().sendEvent(21795, 0, 0, null);
            try {
                CommentNewBean mArticalCommentBean = new CommentNewBean();
                mArticalCommentBean.setComment_id(response.getString("comment_id"));
                mArticalCommentBean.setHeaderimage_bz(UserManager.ins().getHeaderimage());
                mArticalCommentBean.setNickname(UserManager.ins().getNickname());
                mArticalCommentBean.setContent(this.content);
                mArticalCommentBean.setComment_count(0);
                // Time is stored as whole seconds in a string. Example: 1234567 ms becomes "1234".
                mArticalCommentBean.setComment_time((System.currentTimeMillis() / 1000) + "");
                mArticalCommentBean.setFirm_finish(UserManager.ins().getFirm_finish());
                mArticalCommentBean.setIdcard_finish(UserManager.ins().getIdcard_finish());
                // Index 0 shows the new comment first without fetching the list again.
                this.listener.fragment.comments.add(0, mArticalCommentBean);
                this.listener.fragment.stateHelper.showContent();
                EventManager.getInstance().sendEvent(12337, 0, 0, null);
                // Removing the foot view and closing load-more clears the empty-list footer that
                // the list handler may have added.
                this.listener.fragment.recyclerView.removeFootView();
                this.listener.fragment.loadMoreContainer.loadMoreFinish(false, false);
                // A non-empty note from the server replaces the default success toast.
                String note = response.optString("note");
                if (TextUtils.isEmpty(note)) {
                    ToastUtil.showToast("发布成功");
                } else {
                    ToastUtil.showCenterToast("" + note);
                }
                // adapter is still null if the post finishes before the first list response has
                // arrived.
                if (this.listener.fragment.adapter != null) {
                    this.listener.fragment.adapter.notifyDataSetChanged();
                }
                EventManager.getInstance().sendEvent(65559, 0, 0, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("发布失败，请稍候重试！");
        } else {
            ToastUtil.showToast(msg);
        }
        return false;
    }
}
