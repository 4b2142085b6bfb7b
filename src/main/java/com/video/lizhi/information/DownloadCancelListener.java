/*
 * Runs when the operator-download dialog is cancelled. It unchecks operator_dowload unless
 * "OPERATOR_DOWLOAD" is already stored as true.
 */
package com.video.lizhi.information;

import android.content.DialogInterface;

import com.video.lizhi.utils.PreferenceHelper;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final OperatorDownloadListener outer;

    DownloadCancelListener(OperatorDownloadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false)) {
            // Unchecking fires OperatorDownloadListener again with false, which then stores false
            // and commits.
            outer.activity.operator_dowload.setChecked(false);
        }
    }
}
