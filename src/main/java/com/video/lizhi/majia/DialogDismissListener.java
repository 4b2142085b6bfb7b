/*
 * Dismiss listener tied to a LocalVideoFragment. Its onDismiss body is empty, so closing the
 * dialog changes no fragment state.
 */
package com.video.lizhi.majia;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{
    final LocalVideoFragment fragment;

    DialogDismissListener(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
