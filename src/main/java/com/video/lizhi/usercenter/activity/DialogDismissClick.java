/*
 * Click handler that closes the AlertDialog passed in at construction, dismissing it only while it
 * is showing so a repeated click does nothing.
 */
package com.video.lizhi.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClick implements View.OnClickListener{
    final UserSettingActivity activity;
    final AlertDialog dialog;
    DialogDismissClick(UserSettingActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
