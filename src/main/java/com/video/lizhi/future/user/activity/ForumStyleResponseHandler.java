/*
 * Fills ForumActivity's header from a VideoStyleInfo response. This happens only on code 200 with
 * a non-empty body. It stores reply_count on the activity, shows all_ask_count through
 * TextFormatUtil.formatCount followed by "  内容", and shows the remind badge with the reply count
 * unless that count is "0".
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.server.entry.VideoStyleInfo;

class ForumStyleResponseHandler extends HttpCallback {
    final ForumActivity activity;

    ForumStyleResponseHandler(ForumActivity forumActivity) {
        this.activity = forumActivity;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int requestId, boolean cached) {
        if (code == 200 && !TextUtils.isEmpty(result)) {
            VideoStyleInfo videoStyleInfo = new Gson().fromJson(result, VideoStyleInfo.class);
            this.activity.reply_count = videoStyleInfo.getReply_count();
            String all_ask_count = videoStyleInfo.getAll_ask_count();
            // An empty count hides list_number. Any other value goes to Long.parseLong, so it must
            // be an integer string.
            if (TextUtils.isEmpty(all_ask_count)) {
                this.activity.list_number.setVisibility(View.GONE);
            } else {
                this.activity.list_number.setText(TextFormatUtil.formatCount(Long.parseLong(all_ask_count)) + "  内容");
            }
            // This is a string comparison with "0", so a value like "00" is still shown in the
            // badge.
            if (!this.activity.reply_count.equals("0")) {
                this.activity.remind.setVisibility(View.VISIBLE);
                this.activity.remind.setText(this.activity.reply_count);
            } else {
                this.activity.remind.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
