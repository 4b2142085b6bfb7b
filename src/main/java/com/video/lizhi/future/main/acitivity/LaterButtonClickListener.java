package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.utils.views.dialog.LaterDialog;

/**
 * Button handler for the message dialog. A tap cancels the held dialog, and with standard Dialog
 * behaviour that also fires its dismiss listener.
 */
class LaterButtonClickListener implements LaterDialog.DialogButtonOnClickListener {
    final LaterInfoResponseCallback owner;
    final LaterDialog dialog;

    LaterButtonClickListener(LaterInfoResponseCallback owner, LaterDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        this.dialog.cancel();
    }
}
