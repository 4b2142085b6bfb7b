/*
 * Password-login screen for a phone number passed in the launch intent. initView fills the prompt
 * and leaves the finish button disabled. On a tap the password is checked locally; then the
 * activity either runs a YiDun captcha first or calls userLoginData at once, depending on
 * isStratYiDun and yiDunPhone. The switch to SMS login also goes through a YiDun captcha. The
 * listener started through EvtRunManager in initData is removed in onDestroy, which also cancels
 * requests tagged with TAG.
 */
package com.video.lizhi.future.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.YiDunHelperUtil;

public class PhonePwdActivity extends BaseActivity {
    private static final String TAG = "PhoneCodeActivity";
    String userPhone;
    /**
     * Both fields start as no-captcha defaults; they are package-visible, so other classes in this
     * package can change them.
     */
    boolean isStratYiDun = false;
    String yiDunPhone=null;
    private LinearLayout ll_content;
    private RelativeLayout login_x;
    EditText et_code;
    private TextView code_phone,title;
    LinearLayout code_login;
    private ImageButton ib_back;
    ImageView btn_finish;

    /**
     * Hides the soft keyboard for the window that holds v; when the input service is unavailable
     * it does nothing.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
        }
    }
    /**
     * Started in initData and removed in onDestroy through EvtRunManager; both calls need this
     * same instance.
     */
    EventListener listener = new PhonePwdFinishListener(this);


    ObjectResponseHandler loginCallback = new PhonePwdResponseHandler(this);

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, PhonePwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_pwd;
    }


    /**
     * Sends the phone from the intent together with the two arguments. On the direct path onClick
     * passes the password text as sessionid and null as realnamecode. A new PhonePwdLoginHandler
     * bound to this activity receives the reply.
     */
    final void userLoginData(final String sessionid, String realnamecode) {
        API_User.ins().login(TAG, realnamecode, userPhone, sessionid, new PhonePwdLoginHandler(this));
    }


    @Override
    public void initData() {
        EvtRunManager.Companion.startEvent(listener);
    }

    @Override
    public void initView() {
        userPhone = getIntent().getStringExtra("phone");
        title = findViewById(R.id.title);
        title.setText("登录");
        login_x = findViewById(R.id.login_x);
        ll_content = findViewById(R.id.ll_content);
        code_login = findViewById(R.id.code_login);
        et_code = findViewById(R.id.et_code);
        code_phone = findViewById(R.id.code_phone);
        btn_finish = findViewById(R.id.btn_finish);
        // Starts disabled, so taps on it are ignored until it is enabled again.
        btn_finish.setEnabled(false);
        ib_back = findViewById(R.id.ib_back);
        code_login.setOnClickListener(this);
        login_x.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        et_code.addTextChangedListener(new PhonePwdWatcher(this));
        code_phone.setText("请输入账号 " + userPhone + " 的密码");
        setTextColors(code_phone.getText().toString(), code_phone);
        // Only in light mode is the status bar made translucent and switched to white.
        if (!AppUtils.isDarkMode(this)){
            StatusBarUtil.setTranslucent(this,true);
            AppUtils.setStatusBarWhite(this);
        }
    }

    private void setTextColors(String content, TextView et) {
        SpannableString builder = new SpannableString(content);
        ForegroundColorSpan colorSpan;
        // Same rule as the code screen, but it ends at 的密码: for 请输入账号 13800000000 的密码 the span
        // runs from 5 to 18, covering the number and its surrounding spaces.
        int s = content.indexOf("请输入账号") + 5;
        int e = content.indexOf("的密码");
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC891"));
        builder.setSpan(colorSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setText(builder);
    }

    @Override
    public void onClick(View view) {
        // Runs for every click before the switch, so the keyboard closes whichever view was
        // tapped.
        hideKeyboard(et_code);
        switch (view.getId()) {
            case R.id.login_x:
                et_code.setText("");
                break;
            case R.id.ib_back:// 返回
                finish();
                break;
            case R.id.code_login:// 短信验证码登录
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // SMS login is not opened directly; the captcha result goes to
                // PhonePwdCaptchaCallback, which holds this activity.
                YiDunHelperUtil.startYiDun(PhonePwdActivity.this, new PhonePwdCaptchaCallback(this));

                break;
            case R.id.btn_finish:

                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // The checks run in order: network, then empty, then length. The untrimmed text is
                // measured, so spaces count; for example 5 characters is rejected and 18 is
                // accepted.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.showCenterToast("请输入密码");
                    return;
                }
                if (et_code.getText().toString().length() < 6 || et_code.getText().toString().length() > 18) {
                    ToastUtil.showCenterToast("密码长度6~18位");
                    return;
                }
                startAnim(btn_finish, R.drawable.login_wait);
                AppLogger.log("打印错误信息"+isStratYiDun+"--"+yiDunPhone+"--"+userPhone);
                // A captcha runs first only when isStratYiDun is true and yiDunPhone is empty or
                // equal to userPhone. When yiDunPhone is null the first clause is already true, so
                // equals is never called on null. For example, true with a different yiDunPhone
                // falls through to the direct login.
                if ((isStratYiDun&& TextUtils.isEmpty(yiDunPhone))||(isStratYiDun&&yiDunPhone.equals(userPhone))){
                    YiDunHelperUtil.startYiDun(PhonePwdActivity.this,new PhonePwdLoginCallback(PhonePwdActivity.this));
                }else {
                    userLoginData(et_code.getText().toString(), null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(this.listener);
        HttpUtils.ins().cancelTag(TAG);
    }

}
