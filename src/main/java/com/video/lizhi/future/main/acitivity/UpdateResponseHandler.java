/*
 * Update-check callback. A 200 response with a non-empty body is parsed into UpdataBean and passed
 * to checkVieson. partyLayer runs after that, and also when the code is not 200 or the body is
 * empty.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.UpdataBean;

class UpdateResponseHandler extends HttpCallback {

    final MainActivity activity;

    UpdateResponseHandler(MainActivity mm){
        this.activity = mm;
    }

    @Override
    public boolean onStringResponse(final String response, final int errorno, final String oriRaw,
                                    final int bizId, boolean callFromCache) {
        if (errorno == 200 && !TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            UpdataBean updataBean = gson.fromJson(response, UpdataBean.class);
            activity.checkVieson(updataBean);
        }
        activity.partyLayer();
        return false;
    }
}
