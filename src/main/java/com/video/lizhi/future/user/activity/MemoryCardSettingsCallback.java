/*
 * Dialog callback: confirm opens the system memory card settings screen through the
 * MEMORY_CARD_SETTINGS action, and cancel does nothing.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;

import com.video.lizhi.utils.DialogUtils;

class MemoryCardSettingsCallback implements DialogUtils.PrivacyBtCallBack {
    final DownloadTestActivity activity;

    MemoryCardSettingsCallback(DownloadTestActivity downloadTestActivity) {
        this.activity = downloadTestActivity;
    }

    @Override
    public void confirm() {
        Intent intent = new Intent("android.settings.MEMORY_CARD_SETTINGS");
        // The screen is started from the activity, so no new-task flag is needed.
        this.activity.startActivity(intent);
    }

    @Override
    public void cancel() {
    }
}
