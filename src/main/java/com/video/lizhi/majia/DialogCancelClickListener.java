/*
 * Click listener for a dialog's cancel control. It cancels the AlertDialog it was built with, but
 * only while that dialog is still showing.
 */
package com.video.lizhi.majia;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final LocalVideoFragment fragment;
    final AlertDialog alertDialog;

    DialogCancelClickListener(LocalVideoFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Because of the isShowing check, a second click after the dialog has closed does nothing.
        if (alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
}
