/*
 * Receives the payment method picked in PaySwitchPop and places the order: it records the type,
 * shows a loading dialog and calls API_Pay with orderCallback.
 */
package com.video.lizhi.pay.activity;

import com.video.lizhi.server.api.API_Pay;
import com.video.lizhi.server.entry.Recharge;
import com.video.lizhi.utils.views.popup.PaySwitchPop;

class PaySelectListener implements PaySwitchPop.IPaySelectListener {
    final PayActionActivity activity;

    PaySelectListener(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public void onSelect(int type, Recharge recharge) {
        activity.payType = type;
        activity.showLoadingDialog(true);
        // Type 0 maps to payTyp 12 and type 1 to payTyp 21; any other type sends no request.
        if (activity.payType == 0) {
            activity.payTyp = 12;
            // payTyp is set before the call because OrderCallback later copies it into the
            // PayH5Activity intent.
            API_Pay.ins().payAliOrder("PayActionActivity", 1, activity.payTyp, "test", "test", "test", activity.orderCallback);
        } else if (activity.payType == 1) {
            activity.payTyp = 21;
            API_Pay.ins().payAliOrder("PayActionActivity", 1, activity.payTyp, "test", "test", "test", activity.orderCallback);
        }
    }
}
