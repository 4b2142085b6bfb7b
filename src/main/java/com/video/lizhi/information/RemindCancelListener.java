/*
 * Runs when the operator-play dialog is cancelled. It unchecks operator_ramind unless
 * "OPERATOR_RAMIND" is already stored as true.
 */
package com.video.lizhi.information;

import android.content.DialogInterface;

import com.video.lizhi.utils.PreferenceHelper;

class RemindCancelListener implements DialogInterface.OnCancelListener {
    final OperatorRemindListener outer;

    RemindCancelListener(OperatorRemindListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
            // Unchecking fires OperatorRemindListener again with false, which stores false and
            // commits.
            outer.activity.operator_ramind.setChecked(false);
        }
    }
}
