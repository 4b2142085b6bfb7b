/*
 * Button click handler for an update dialog whose click does nothing; the stored activity is never
 * read.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.dialog.UpdataDialog;

class UpdateDialogNoopListener implements UpdataDialog.OnButtonClickListener {
    final MainActivity activity;

    UpdateDialogNoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }
}
