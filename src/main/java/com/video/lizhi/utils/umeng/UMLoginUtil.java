package com.video.lizhi.utils.umeng;

import android.app.Activity;

import com.video.lizhi.utils.logic.UserManager;

/**
 * Third-party sign-in (QQ, WeChat). No sign-in service is joined, so no third-party
 * authorisation is ever held beyond the login type the screens record.
 */
public class UMLoginUtil {
    private final Activity activity;

    public UMLoginUtil(Activity activity) {
        this.activity = activity;
    }

    /** Drops the third-party authorisation: the recorded third-party login type. */
    public void deleteAuth() {
        int type = UserManager.ins().getLoginType();
        if (type == 2 || type == 3) {
            UserManager.ins().saveLoginType(0);
        }
    }
}
