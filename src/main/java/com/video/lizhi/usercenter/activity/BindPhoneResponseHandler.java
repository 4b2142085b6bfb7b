/*
 * Handles the server reply to a bind-phone request: on status 200 it toasts success, stores the
 * activity's phone in UserManager and, while the screen is open, hides the input area and shows a
 * masked number; any other status shows the error text in a dialog.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

class BindPhoneResponseHandler extends HttpCallback {
    final BindPhoneActivity activity;

    BindPhoneResponseHandler(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public boolean onStringResponse(String response, int errno, String errMsg, int id, boolean isCache) {
        if (errno == 200) {
            ToastUtil.showToast("绑定成功");
            UserManager.ins().setMobile(activity.phone);
            // The store in UserManager happens even if the activity is finishing; only the view
            // updates are skipped.
            if (!activity.isFinishing()) {
                activity.ll_root1.setVisibility(View.GONE);
                // Keeps the first and last three characters of the stored number, e.g. 12345678901
                // becomes 123***901; a number shorter than three characters would make substring
                // throw.
                activity.tv_bind.setText("您的账号已经成功绑定手机号 "
                        + UserManager.ins().getMobile().substring(0, 3)
                        + "***"
                        + UserManager.ins().getMobile().substring(UserManager.ins().getMobile().length()
                        - 3, UserManager.ins().getMobile().length() - 0));
            }
        } else {
            // Concatenating with "" turns a null errMsg into the text "null" instead of passing
            // null.
            DialogUtils.selectBothDialog(activity, true, errMsg + "");
        }
        return false;
    }
}
