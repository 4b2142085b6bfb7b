package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonCallback;
import com.video.lizhi.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the token request. On success the token and token id are saved. On failure host_index
 * advances, the next host is stored as ng_base_url, and message 1005 is queued again after 100 ms
 * so NgHostHandler retries.
 */
class NgTokenSaveCallback extends JsonCallback {
    final NgHostHandler owner;

    NgTokenSaveCallback(NgHostHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsonResponse(String responseString, int errorNo, String msg, int requestCode, boolean isCache) {
        if (!TextUtils.isEmpty(responseString) && errorNo == 200) {
            try {
                JSONObject json = new JSONObject(responseString);
                // optString yields an empty string for a missing key, which NgHostHandler's
                // emptiness check treats as no token on its next run.
                PreferenceHelper.ins().storeShareStringData("ng_api_token", json.optString("token"));
                PreferenceHelper.ins().storeShareStringData("ng_api_token_id", json.optString("token_id"));
                PreferenceHelper.ins().commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Example: a failure at index 0 moves to 1 and stores array[1]. Once the index passes
            // the end, get throws and is only logged, and NgHostHandler's range check then sends
            // no further requests.
            ++this.owner.activity.host_index;

            try {
                PreferenceHelper.ins().storeShareStringData("ng_base_url", this.owner.activity.array.get(this.owner.activity.host_index).toString());
                PreferenceHelper.ins().commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Removing pending 1005 messages first keeps a single queued retry.
            this.owner.activity.handler.removeMessages(1005);
            this.owner.activity.handler.sendEmptyMessageDelayed(1005, 100L);
        }

        return false;
    }
}
