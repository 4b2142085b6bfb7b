/*
 * Handles message 1001 by writing the total cache size from DataCleanManager into the settings
 * screen's cache label.
 */
package com.video.lizhi.information;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.video.lizhi.utils.DataCleanManager;

class CacheSizeHandler extends Handler {
    final SettingActivity activity;

    CacheSizeHandler(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        // The update is skipped once the activity is finishing, so no text is set on a screen
        // being torn down; other message codes are ignored.
        if (message.what == 1001 && !this.activity.isFinishing()) {
            this.activity.tv_cache.setText(DataCleanManager.Companion.getTotalCacheSize(this.activity));
        }
    }
}
