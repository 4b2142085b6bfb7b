/*
 * Button click handler for an update dialog. It cancels the dialog and, when built with
 * finishActivity true, also finishes the main activity, so the same class serves both a close and
 * an exit button.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.dialog.UpdataDialog;

class UpdateDialogDismissListener implements UpdataDialog.OnButtonClickListener {
    final UpdataDialog dialog;
    final boolean finishActivity;
    final MainActivity activity;

    UpdateDialogDismissListener(MainActivity activity, UpdataDialog dialog, boolean finishActivity) {
        this.activity = activity;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick() {
        dialog.cancel();
        if (finishActivity)
            activity.finish();
    }
}
