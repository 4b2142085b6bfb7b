/*
 * Handles order-verification responses and keeps polling while the order is unsettled. Event 4370
 * makes EventCallback request verification again, so sending it after 5000 ms forms a loop. The
 * loop ends once a final status arrives or the listener is removed.
 */
package com.video.lizhi.pay.activity;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ToastUtil;

import org.json.JSONObject;

class VerificationCallback extends JsonResponseHandler {
    final PayActionActivity activity;

    VerificationCallback(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String message, int errCode, boolean isNet) {
        if (status == 200) {
            AppLogger.log("打印验单结果" + result);
            int orderStatus = result.optInt("order_status");
            // order_status 0 or 1 schedules another check, 2 or 3 show a failure toast, and 4, 5
            // or 6 show a success toast. A missing order_status reads as 0 through optInt and so
            // is polled again, while values outside 0 to 6 end polling silently.
            if (orderStatus == 0 || orderStatus == 1) {
                EventManager.getInstance().sendEventDelayed(4370, 0, 0, null, 5000);
            } else if (orderStatus == 2 || orderStatus == 3) {
                ToastUtil.showCenterToast("支付失败");
            } else if (orderStatus == 4 || orderStatus == 5 || orderStatus == 6) {
                ToastUtil.showCenterToast("支付成功");
            }
        } else {
            // A non-200 response also retries after 5000 ms rather than stopping.
            AppLogger.log("打印验单失败结果" + status);
            EventManager.getInstance().sendEventDelayed(4370, 0, 0, null, 5000);
        }
        return false;
    }
}
