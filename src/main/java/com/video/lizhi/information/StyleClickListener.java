/*
 * Opens the theme list dialog when rl_style is tapped. The dialog shows the activity's styles
 * labels and sends the selected position to a new StyleChoiceCallback.
 */
package com.video.lizhi.information;

import android.view.View;

import com.video.lizhi.utils.DialogUtils;

class StyleClickListener implements View.OnClickListener {
    final SettingActivity activity;

    StyleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.privacylistDialog(activity,true,new StyleChoiceCallback(this), activity.styles, "请选择主题规则");
    }
}
