/*
 * Handles the operator_dowload switch. Turning it on shows the download network dialog with a
 * DownloadCancelListener attached, and turning it off stores false under "OPERATOR_DOWLOAD" at
 * once.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;

class OperatorDownloadListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    OperatorDownloadListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Nothing is stored on this path. If the dialog is cancelled, DownloadCancelListener
            // unchecks the switch unless the key is already true.
            DialogUtils.networkDowloadDialog(activity, false).setOnCancelListener(new DownloadCancelListener(this));
        } else {
            PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", isChecked);
            PreferenceHelper.ins().commit();
        }
    }
}
