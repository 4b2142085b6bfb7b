/*
 * Click listener that opens SettingActivity from the fragment's activity.
 */
package com.video.lizhi.majia;

import android.view.View;

import com.video.lizhi.information.SettingActivity;

class SettingsOpenClickListener implements View.OnClickListener {
    final LocalVideoFragment fragment;

    SettingsOpenClickListener(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at click time, not when the listener is constructed.
        SettingActivity.startActivity(fragment.getActivity());
    }
}
