package com.video.lizhi.future.main.acitivity;

import android.content.DialogInterface;

/**
 * On dismiss it clears the activity's upDateDialogIsShow flag first, so the flag is already false
 * when partyLayer runs.
 */
class PartyLayerDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    PartyLayerDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        this.activity.upDateDialogIsShow = false;
        this.activity.partyLayer();
    }
}
