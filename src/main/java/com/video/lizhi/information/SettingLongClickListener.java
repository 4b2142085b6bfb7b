/*
 * Long-press listener that opens SettingDialog from the settings screen, but only when
 * AppUtils.playCount equals 1.
 */
package com.video.lizhi.information;

import android.view.View;

import com.video.lizhi.AppUtils;
import com.video.lizhi.utils.views.dialog.SettingDialog;

class SettingLongClickListener implements View.OnLongClickListener {
    final SettingActivity aty;

    SettingLongClickListener(SettingActivity settingActivity) {
        this.aty = settingActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (AppUtils.playCount == 1) {
            new SettingDialog(this.aty).show();
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
