/*
 * Confirm-button handler for the update dialog that opens the download address in whatever app
 * handles ACTION_VIEW for it.
 */
package com.video.lizhi.information;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nextjoy.library.dialog.UpdataDialog;

class UpdateConfirmListener implements UpdataDialog.OnButtonClickListener {
    final SettingActivity activity;
    final boolean cancelable;
    final UpdataDialog dialog;
    final String url;

    UpdateConfirmListener(SettingActivity activity, boolean cancelable, UpdataDialog updataDialog, String url) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.dialog = updataDialog;
        this.url = url;
    }

    @Override // com.nextjoy.library.dialog.UpdataDialog.OnButtonClickListener
    public void onClick() {
        // The dialog is closed here only when cancelable is false; otherwise it stays on screen
        // after the link opens.
        if (!cancelable) {
            dialog.cancel();
        }
        // An empty url skips the launch, so the button then does nothing beyond the dialog
        // handling above.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        }
    }
}
