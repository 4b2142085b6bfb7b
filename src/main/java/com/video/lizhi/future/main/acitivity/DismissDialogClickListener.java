/*
 * Click listener that dismisses the AlertDialog passed in at construction; the reference is fixed,
 * so each instance closes only that dialog.
 */
package com.video.lizhi.future.main.acitivity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
