/*
 * Handles the reply to a forum submission from ForumEarnestlyActivity. On code 200 it toasts
 * success, finishes the screen unless it is already finishing, and broadcasts event 10351 through
 * EventManager. Any other code toasts the server message and puts the commit button text back to
 * its submit label.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.ToastUtil;

class ForumEarnestlyCommitCallback extends HttpCallback {
    final ForumEarnestlyActivity activity;

    ForumEarnestlyCommitCallback(ForumEarnestlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errCode, String msg, int count, boolean IsCacheData) {
        if (errCode == 200) {
            ToastUtil.showBottomToast("提交成功");
            if (!activity.isFinishing()) {
                activity.finish();
            }
            // The event is sent even when the activity was already finishing, since the
            // isFinishing check guards only finish().
            EventManager.getInstance().sendEvent(10351, 0, 0, null);
        } else {
            ToastUtil.showBottomToast(msg + "");
            activity.commit.setText("提交");
        }
        return false;
    }
}
