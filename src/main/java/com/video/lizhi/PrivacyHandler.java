/*
 * Polls the "user_privacy" preference once a second after GameVideoApplication posts
 * PERMISSION_MSG. While it reads true, which is also the value when the preference is missing, the
 * message is posted again. Once it reads false, crash reporting starts with ClassIDs.bglyId,
 * initADSDK runs, and no further message is posted. Other message codes are ignored.
 */
package com.video.lizhi;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.video.lizhi.utils.ClassIDs;
import com.video.lizhi.utils.PreferenceHelper;

import org.jetbrains.annotations.NotNull;

class PrivacyHandler extends Handler {
    final GameVideoApplication app;
    PrivacyHandler(GameVideoApplication app){
        this.app=app;
    }

    @Override
    public void handleMessage(@NonNull @NotNull Message msg) {
        super.handleMessage(msg);
        if(msg.what==app.PERMISSION_MSG){
            if (!PreferenceHelper.ins().getBooleanShareData("user_privacy", true)) {
                // Drops any pending copy so SDK setup happens only once.
                app.handler.removeMessages(app.PERMISSION_MSG);
                Bugly.init(app, ClassIDs.bglyId, false);
                CrashReport.initCrashReport(app.getApplicationContext(),
                        ClassIDs.bglyId, true);
                app.initADSDK();
            } else {
                app.handler.removeMessages(app.PERMISSION_MSG);
                app.handler.sendEmptyMessageDelayed(app.PERMISSION_MSG,1000);
            }
        }
    }
}
