/*
 * Runs when its dialog is cancelled. If OPERATOR_RAMIND is set, it calls clickShoot and shows a
 * toast saying mobile data is in use at defName quality.
 */
package com.video.lizhi.future.video.activity;

import android.content.DialogInterface;

import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

class TVParticularsCancelListener implements DialogInterface.OnCancelListener {
    final TVParticularsActivity activity;

    TVParticularsCancelListener(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
            activity.clickShoot();
            ToastUtil.showTopToast("当前正在使用流量播放" + activity.defName + "清晰度");
        }
        // WHETHER_PROMPT is stored on every cancel, whether or not playback was started.
        PreferenceHelper.ins().storeBooleanShareData("WHETHER_PROMPT", true);
        PreferenceHelper.ins().commit();
    }
}
