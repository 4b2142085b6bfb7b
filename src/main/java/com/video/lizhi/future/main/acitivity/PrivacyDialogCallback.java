/*
 * Buttons of the splash screen's privacy dialog. Cancel closes the splash activity. Confirm stores
 * user_privacy=false, which SplashActivity.initView reads to skip the dialog next time. It then
 * dismisses the dialog if it is showing, reads the Walle channel and continues startup through
 * initViewDate.
 */
package com.video.lizhi.future.main.acitivity;

import com.meituan.android.walle.WalleChannelReader;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;

class PrivacyDialogCallback implements DialogUtils.PrivacyBtCallBack {

    final SplashActivity activity;

    PrivacyDialogCallback(SplashActivity mm){
        this.activity = mm;
    }

    @Override
    public void cancel() {
        if (!activity.isFinishing()) activity.finish();
    }

    @Override
    public void confirm() {
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().commit();
        if (activity.alertDialog1 != null && activity.alertDialog1.isShowing()) {
            activity.alertDialog1.dismiss();
        }
        WalleChannelReader.getChannel(GameVideoApplication.instance);
        activity.initViewDate();
    }
}
