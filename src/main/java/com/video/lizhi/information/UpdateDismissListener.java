/*
 * Dismiss-button handler for the update dialog: it always cancels the dialog and, when
 * finishActivity is true, also closes the settings screen.
 */
package com.video.lizhi.information;

import com.nextjoy.library.dialog.UpdataDialog;

class UpdateDismissListener implements UpdataDialog.OnButtonClickListener {
    final SettingActivity activity;
    final UpdataDialog dialog;
    final boolean finishActivity;

    UpdateDismissListener(SettingActivity activity, UpdataDialog updataDialog, boolean finishActivity) {
        this.activity = activity;
        this.dialog = updataDialog;
        this.finishActivity = finishActivity;
    }

    @Override // com.nextjoy.library.dialog.UpdataDialog.OnButtonClickListener
    public void onClick() {
        this.dialog.cancel();
        // With finishActivity false, the user stays on the settings screen after dismissing.
        if (this.finishActivity) {
            activity.finish();
        }
    }
}
