/*
 * Stores the ng_* settings from a JSON config response in shared preferences and then asks the
 * main activity's handler to continue. Only a non-null response with code 200 is stored. The base
 * URL saved is the host_list entry at the activity's host_index.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.PreferenceHelper;

import org.json.JSONObject;

class NgConfigResponseHandler extends JsonResponseHandler {

    final MainActivity activity;

    NgConfigResponseHandler(MainActivity m){
        this.activity = m;
    }

    @Override
    public boolean onJsonResponse(JSONObject response, int code, String message, int requestId, boolean fromCache) {
        if(response==null){
            return false;
        }
        if(code == 200){
            PreferenceHelper.ins().storeShareStringData("ng_phone_type", response.optJSONObject("post_data").optString("phone_type"));
            PreferenceHelper.ins().storeShareStringData("ng_version_code", response.optJSONObject("post_data").optString("versions_code"));
            PreferenceHelper.ins().storeShareStringData("ng_app_id", response.optJSONObject("post_data").optString("app_id"));
            PreferenceHelper.ins().storeShareStringData("ng_ad_version", response.optJSONObject("post_data").optString("ad_version"));
            PreferenceHelper.ins().storeShareStringData("ng_token_uri", response.optString("token_uri"));
            PreferenceHelper.ins().storeShareStringData("ng_list_uri", response.optString("list_uri"));
            PreferenceHelper.ins().storeShareStringData("ng_play_param_uri", response.optString("play_param_uri"));
            PreferenceHelper.ins().storeShareStringData("ng_host_list", response.optJSONArray("host_list").toString());
            // get throws when host_index is outside host_list, for example index 3 on a
            // three-entry list. The exception is caught, so the other values are still committed
            // and ng_base_url keeps whatever it held before.
            try {
                PreferenceHelper.ins().storeShareStringData("ng_base_url", response.optJSONArray("host_list").get(activity.host_index).toString());
            }catch (Exception e){
                e.printStackTrace();
            }
            PreferenceHelper.ins().commit();
            // Any pending 1005 message is removed first, so repeated responses leave a single one
            // queued, delivered after 100 ms.
            activity.handler.removeMessages(1005);
            activity.handler.sendEmptyMessageDelayed(1005,100);
        }
        return false;
    }
}
