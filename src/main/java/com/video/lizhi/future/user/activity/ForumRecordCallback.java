/*
 * String-response callback for ForumRecordActivity that returns false for every reply without
 * reading the data or touching the activity.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;

class ForumRecordCallback extends HttpCallback {
    final ForumRecordActivity activity;

    ForumRecordCallback(ForumRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errCode, String msg, int count, boolean IsCacheData) {

        return false;
    }
}
