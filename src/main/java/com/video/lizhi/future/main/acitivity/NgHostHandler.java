/*
 * Drives host fallback for the NG API on message 1005. It loads the stored host list as JSON and,
 * while host_index is in range, either requests a token when none is stored or checks the URL with
 * the stored token. The token and check callbacks retry by re-sending 1005 or by calling
 * initNGHost. Message 1006 reposts itself every 300000 ms (five minutes) while the activity's
 * handler exists.
 */
package com.video.lizhi.future.main.acitivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.video.lizhi.server.api.API_Nangua;
import com.video.lizhi.utils.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;

class NgHostHandler extends Handler {
    final MainActivity activity;

    NgHostHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1005:
                String hostList = PreferenceHelper.ins().getStringShareData("ng_host_list", "");

                // A string that fails to parse throws JSONException, which is only logged, so
                // array keeps its previous value.
                try {
                    this.activity.array = new JSONArray(hostList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (this.activity.array != null && this.activity.host_index < this.activity.array.length()) {
                    // Either preference being empty means there is no usable token, so a new one
                    // is requested.
                    if (TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("ng_api_token", "")) || TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("ng_api_token_id", ""))) {
                        API_Nangua.ins().getNGToken(this.activity.TAG, new NgTokenSaveCallback(this));
                    } else {
                        API_Nangua.ins().getUrlBack(this.activity.TAG, System.currentTimeMillis() / 1000L, new NgTokenClearCallback(this), true);
                    }
                }
                break;
            case 1006:
                if (this.activity.handler != null) {
                    // Posts 1006 again to the activity's handler, so the five-minute loop
                    // continues until those messages are removed.
                    this.activity.handler.sendEmptyMessageDelayed(1006, 300000L);
                }
        }

    }
}
