/*
 * When tapped, closes the given dialog and starts a YiDun captcha whose success callback is
 * YiDunSucceedCallback.
 */
package com.video.lizhi.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

import com.video.lizhi.utils.YiDunHelperUtil;

class YiDunStartClickListener implements View.OnClickListener {
    final UserSettingActivity activity;
    final AlertDialog dialog;

    YiDunStartClickListener(UserSettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only a dialog that is still showing, and the captcha starts either way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        YiDunHelperUtil.startYiDun(activity, new YiDunSucceedCallback(this));
    }
}
