/*
 * An HTTP callback that shows a centered failure toast with the message when the code is not 200
 * or the body is empty. It returns false in every case.
 */
package com.video.lizhi.rest.Acticity;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;

class UploadResponseHandler extends HttpCallback {
    final GeneralWebActivity webActivity;
    UploadResponseHandler(GeneralWebActivity activity) {
        webActivity = activity;
    }

    @Override
    public boolean onStringResponse(String response, int code, String msg, int headerCode, boolean isCache) {
        if(code!=200|| TextUtils.isEmpty(response)){
            ToastUtil.showCenterToast("上传失败"+msg);
        }
        return false;
    }
}
