/*
 * Handles the order-creation response: it always hides the loading dialog, and on status 200 it
 * stores the order number in orderon for later verification and opens PayH5Activity with the pay
 * URL from "params" and the chosen payTyp.
 */
package com.video.lizhi.pay.activity;

import android.content.Intent;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

class OrderCallback extends JsonResponseHandler {
    final PayActionActivity activity;

    OrderCallback(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String message, int errCode, boolean isNet) {
        activity.hideLoadingDialog();
        // Any other status only dismisses the dialog; no page opens and orderon keeps its previous
        // value.
        if (status == 200) {
            String payUrl = result.optString("params");
            activity.orderon = result.optString("orderno");
            Intent intent = new Intent(activity, PayH5Activity.class);
            intent.putExtra("pay_h5_url", payUrl);
            intent.putExtra("pay_type", activity.payTyp);
            activity.startActivity(intent);
        }
        return false;
    }
}
