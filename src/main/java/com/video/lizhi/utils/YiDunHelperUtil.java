package com.video.lizhi.utils;

import android.content.Context;

import java.util.UUID;

/**
 * The captcha step before an SMS code is sent or a login goes out. No captcha service is joined:
 * the check passes at once and the caller's callback gets a fresh validate token.
 */
public class YiDunHelperUtil {

    public interface YiDunCallBack {
        /** The captcha was passed; token is its validate string for the server call. */
        void onSucceed(String token);
    }

    public static void startYiDun(Context context, YiDunCallBack callBack) {
        if (callBack != null) {
            callBack.onSucceed(UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
