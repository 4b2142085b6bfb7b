/*
 * Screen for editing the user's signature. initView finds the views and attaches the clear button,
 * a text watcher and the back button; initData then shows the stored signature as a hint. A save
 * click sends the trimmed signature through API_User with callback handling the reply and TAG as
 * the request tag. Every click is first gated on network availability.
 */
package com.video.lizhi.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.SttingUserBean;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

public class UserModifySignActivity extends BaseActivity {

    EditText modify_sign;
    TextView modify_sign_count;
    private View modify_sign_save;
    View v_delect;
    String TAG = "UserModifySignActivity";
    /**
     * Reply handler for the save request, built with this activity.
     */
    JsonResponseHandler callback = new ModifySignJsonResponse(this);

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserModifySignActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_sign;
    }

    @Override
    public void initData() {
        // The stored signature is set as a hint, not as text, so the field starts empty and a save
        // needs newly typed text.
        modify_sign.setHint(UserManager.ins().getDes());
    }

    @Override
    public void initView() {
        modify_sign = findViewById(R.id.modify_sign);
        modify_sign_count = findViewById(R.id.modify_sign_count);
        modify_sign_save = findViewById(R.id.modify_sign_save);

        v_delect = findViewById(R.id.v_delect);

        findViewById(R.id.v_delect).setOnClickListener(new ClearSignClick(this));
        modify_sign_save.setOnClickListener(this);

        modify_sign.addTextChangedListener(new SignTextWatcher(this));

        findViewById(R.id.ic_back).setOnClickListener(new ModifySignBackClick(this));

        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setLightStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The network check runs before the id switch, so when offline the save button only shows
        // the error toast and sends nothing.
        if (!NetworkUtil.isNetworkAvailable(AppUtils.getApplication())) {
            ToastUtil.showBottomToast(AppUtils.getApplication().getResources().getString(R.string.net_error));
            return;
        }
        switch (v.getId()) {
            case R.id.modify_sign_save:
                // Whitespace-only input is empty after trim and gets a prompt instead of a
                // request.
                if (!TextUtils.isEmpty(modify_sign.getText().toString().trim())) {
                    // Only the signature is set on this bean before it is sent.
                    SttingUserBean userBean = new SttingUserBean();
                    userBean.setSignature(modify_sign.getText().toString().trim());
                    API_User.ins().sttingUser(TAG, userBean, callback);
                    showLoadingDialog();
                } else {
                    ToastUtil.showBottomToast("写个签名吧~");
                }
                break;
        }
    }

}
