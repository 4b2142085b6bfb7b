/*
 * Handles the operator_ramind switch. Turning it on shows the play network dialog with a
 * RemindCancelListener attached, and turning it off stores false under "OPERATOR_RAMIND" at once.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;

class OperatorRemindListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    OperatorRemindListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Nothing is stored here. If the dialog is cancelled, RemindCancelListener unchecks
            // the switch unless the key is already true.
            DialogUtils.networkPlayDialog(activity, false).setOnCancelListener(new RemindCancelListener(this));
        } else {
            PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", isChecked);
            PreferenceHelper.ins().commit();
        }
    }
}
