/*
 * Phone screen with two modes chosen by the isAmendPhone extra: binding a new number, or changing
 * an existing one. Tapping sendcode checks the number and runs a YiDun captcha, and each mode uses
 * its own callback class. The finish button reads the number and calls either bindPhone or
 * relievePhone on API_User. A listener for event 32777 is added in initData and removed in
 * onDestroy, which also cancels every request tagged with TAG.
 */
package com.video.lizhi.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.YiDunHelperUtil;
import com.video.lizhi.utils.logic.UserManager;

/**
 * 输入手机号码界面
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Used as the request tag for every API call here, so cancelTag(TAG) in onDestroy can cancel
     * them all.
     */
    private static final String TAG = "BindPhoneActivity";
    private ImageButton ib_back;
    EditText et_phone, et_phone_code;
    private Button btn_finish_clean;
    View btn_finish;
    TextView tv_bind;
    private TextView tv_title;
    private View ll_user_sevice;
    /**
     * The same instance must be passed to addListener and removeListener for event 32777, so it is
     * kept as a field.
     */
    EventListener listener = new BindPhoneFinishCallback(this);
    JsonResponseHandler phoneCodecallback = new SendCodeResponseHandler(this);
    TextView sendcode;
    /**
     * A boxed Boolean set in initView. onClick unboxes it, so initView must have run before any
     * click.
     */
    Boolean isAmendPhones;
    /**
     * Captured from et_phone only on a finish tap. bindPhone and relievePhone read this copy, not
     * the live field.
     */
    String phone;
    View ll_root1;

    public static void start(Context context, Boolean isAmendPhone) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isAmendPhone", isAmendPhone);
        context.startActivity(intent);
    }

    /**
     * Starts the send-code countdown by passing a CountdownTextListener for this activity to the
     * base class's sendHander.
     */
    final void timerCode() {
        sendHander(new CountdownTextListener(this));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_finish_clean:
                // Finishes only if the activity is not already finishing.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.btn_finish:
                phone = et_phone.getText().toString();
                // Change mode sends the number and code directly. Only the bind path checks for
                // empty input, format and the code first.
                if (isAmendPhones) {
                    relievePhone();
                } else {
                    bindPhone();
                }
                break;
            case R.id.sendcode:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtil.showCenterToast("请输入手机号");
                    return;
                }
                // A code is requested only while the button shows the idle label "获取验证码". While it
                // shows any other text, taps are ignored.
                if (sendcode.getText().equals("获取验证码")) {
                    // In change mode the entered number must equal the current mobile in
                    // UserManager. A different number only logs the old number and shows a toast.
                    if (isAmendPhones && UserManager.ins().getMobile().equals(et_phone.getText().toString())) {
                        getAmendPhoneCode();
                    } else if (!isAmendPhones) {
                        getPhoneCode();
                    } else {
                        AppLogger.log("原来手机号" + UserManager.ins().getMobile());
                        ToastUtil.showCenterToast("输入的手机号码和原手机不一致");
                    }
                }
                break;
        }
    }

    private void bindPhone() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        // The number must match MOBILE_REGEX and be exactly 11 characters long. The empty
        // if-branch means it passes.
        if (phone.matches(TextFormatUtil.MOBILE_REGEX) && phone.length() == 11) {
        } else {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(et_phone_code.getText())) {
            ToastUtil.showToast(AppUtils.getString2(R.string.error_mobile_vertify));
            return;
        }
        API_User.ins().bindPhone(TAG, phone, et_phone_code.getText().toString(), new BindPhoneResponseHandler(this));

    }


    private void relievePhone() {
        API_User.ins().relievePhone(TAG, phone, et_phone_code.getText().toString(), new BindPhoneResponse(this));
    }

    @Override
    public void initData() {
        // This is the top-level PhoneInputWatcher class, which takes this activity. It is not the
        // private inner PhoneInputWatcher that initView attaches to et_phone.
        et_phone_code.addTextChangedListener(new com.video.lizhi.usercenter.activity.PhoneInputWatcher(this));
        EventManager.getInstance().addListener(32777, listener);
    }

    /**
     * Both code requests run the same YiDun captcha and differ only in the callback, which is
     * chosen by mode.
     */
    private void getAmendPhoneCode() {
        YiDunHelperUtil.startYiDun(BindPhoneActivity.this, new BindPhoneCaptchaCallback(this));
    }

    private void getPhoneCode() {
        YiDunHelperUtil.startYiDun(BindPhoneActivity.this, new BindPhoneCaptchaAltCallback(this));
    }


    /**
     * 手机号码输入监听
     */
    private class PhoneInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to the phone field enables the finish button. Nothing in this watcher
            // disables it again.
            btn_finish.setEnabled(true);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void initView() {
        // Read first, because the title and hint set at the end of initView depend on it.
        isAmendPhones = getIntent().getBooleanExtra("isAmendPhone", false);
        ib_back = findViewById(R.id.ib_back);
        btn_finish = findViewById(R.id.btn_finish);
        et_phone = findViewById(R.id.et_phone);
        sendcode = findViewById(R.id.sendcode);
        et_phone_code = findViewById(R.id.et_phone_code);
        tv_title = findViewById(R.id.tv_title);
        ll_root1 = findViewById(R.id.ll_root1);
        btn_finish_clean = findViewById(R.id.btn_finish_clean);
        tv_bind = findViewById(R.id.tv_bind);

        ll_user_sevice = findViewById(R.id.ll_user_sevice);
        sendcode.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        btn_finish_clean.setOnClickListener(this);

        et_phone.addTextChangedListener(new PhoneInputWatcher());

        AppUtils.setStatusBarColorRes(this,R.color.white);
        // Sizes the title spacer view to the status bar height.
        findViewById(R.id.v_title).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

        if (isAmendPhones) {
            tv_title.setText("修改手机号");
            et_phone.setHint("输入原来的手机号");
        } else {
            tv_title.setText("绑定手机号");
            et_phone.setHint("输入手机号");
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and cancelling tagged requests keeps events and responses from
        // reaching a destroyed activity.
        EventManager.getInstance().removeListener(32777, listener);
        HttpUtils.ins().cancelTag(TAG);
    }

}
