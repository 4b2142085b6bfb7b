/*
 * Task adapter listener for the welfare centre. When a code is copied it shows v_dismiss and
 * tv_dismiss, and confirm reloads the task list for the logged-in user into
 * stringResponseCallback.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.adapter2.TaskAdapter;
import com.video.lizhi.utils.logic.UserManager;

class TaskDialogCallback implements TaskAdapter.TaskActionListener {
    final WelfareCentreActivity activity;

    TaskDialogCallback(WelfareCentreActivity welfareCentreActivity) {
        this.activity = welfareCentreActivity;
    }

    @Override
    public void onCodeCopied() {
        this.activity.v_dismiss.setVisibility(View.VISIBLE);
        this.activity.tv_dismiss.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirm() {
        // Needs getLoginUser to return a user, because its uid is read directly.
        API_User.ins().getTaskList("WelfareCentreActivity", UserManager.ins().getLoginUser().getUid(), this.activity.stringResponseCallback);
    }
}
