/*
 * Screen where the user types the SMS verification code for a phone number passed in the launch
 * intent, then logs in with it. initView reads the extras, wires the clicks and the text watcher,
 * and colours the number in the prompt. It then starts or rejoins the code countdown, depending on
 * getCode(). The finish button sends the trimmed code through API_User.login_note tagged with TAG.
 * onDestroy cancels that tag and removes the event-32777 listener that initData registered.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;

public class PhoneCodeActivity extends BaseActivity {
    private static final String TAG = "PhoneCodeActivity";
    private String userPhone;
    private int phoneType;
    private boolean isBind;

    private LinearLayout ll_content;
    private RelativeLayout code_clear;
    private EditText et_code;
    TextView code_time;
    private TextView code_phone;
    private LinearLayout code_login;
    private ImageButton ib_back;
    ImageView btn_finish;

    /**
     * Registered for event 32777 in initData and unregistered in onDestroy; both calls must get
     * this same instance so the unregister matches.
     */
    EventListener listener=new PhoneCodeFinishListener(this);

    ObjectResponseHandler callback =new PhoneCodeSendHandler(this);
    ObjectResponseHandler bindCallback =new PhoneCodeStatusHandler(this);
    JsonResponseHandler loginCallback =new PhoneCodeLoginHandler(PhoneCodeActivity.this);

    /**
     * Launches without the isBind extra, so initView reads isBind as false.
     */
    public static void start(Context context, String phone, int type) {
        Intent intent = new Intent(context, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static void start(Context context, String phone,int type,boolean isBind) {
        Intent intent = new Intent(context, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    /**
     * 发送验证码
     */
    private void sendCode(){
        // Only a screen opened with isBind true starts the countdown here; with false this method
        // does nothing.
        if (isBind){
            timerCode();
        }
    }

    /**
     * 验证码倒计时
     */
    final void timerCode() {
        sendHander(new CodeTickListener(PhoneCodeActivity.this));
    }

    @Override
    public void initData() {
        code_login.setVisibility(View.INVISIBLE);
        EventManager.ins().register(32777, listener);
    }

    @Override
    public void initView() {
        // The extras are read first because the prompt text and the countdown branch below depend
        // on userPhone and isBind.
        isBind=getIntent().getBooleanExtra("isBind",false);
        userPhone = getIntent().getStringExtra("phone");
        phoneType = getIntent().getIntExtra("type",0);
        code_clear = findViewById(R.id.code_clear);
        ll_content = findViewById(R.id.ll_content);
        code_login = findViewById(R.id.code_login);
        et_code = findViewById(R.id.et_code);
        code_time = findViewById(R.id.code_time);
        code_phone = findViewById(R.id.code_phone);
        btn_finish = findViewById(R.id.btn_finish);
        ib_back = findViewById(R.id.ib_back);
        code_clear.setOnClickListener(this);
        code_login.setOnClickListener(this);
        code_time.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        et_code.addTextChangedListener(new PhoneCodeWatcher(PhoneCodeActivity.this));
        // A null phone extra is concatenated as the text null, so the prompt still contains both
        // markers that setTextColors searches for.
        code_phone.setText("请输入账号 " + userPhone + " 的验证码");
        // The colouring reads back the text just set, so it must follow setText.
        setTextColors(code_phone.getText().toString(), code_phone);
        // Any other value calls timerCode directly, whatever isBind is, while 60 goes through
        // sendCode and so depends on isBind.
        if (getCode() == 60) {//倒计时未在进行
            sendCode();
        } else {
            timerCode();
        }
        AppUtils.setStatusBarColorRes(PhoneCodeActivity.this, R.color.white);
    }

    private void setTextColors(String content, TextView et) {
        SpannableString builder = new SpannableString(content);
        ForegroundColorSpan colorSpan;
        // Colours the text between the five-character prefix and the suffix: for 请输入账号 13800000000
        // 的验证码, s is 0+5=5 and e is 18, so the span covers the space, the 11 digits and the
        // following space.
        int s = content.indexOf("请输入账号") + 5;
        int e = content.indexOf("的验证码");
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC891"));
        builder.setSpan(colorSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setText(builder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_clear:
                et_code.setText("");
                break;
            case R.id.code_time:// 重新发送验证码
                // The resend fires only while the label reads exactly this prompt; any other label
                // text makes the tap do nothing.
                if (TextUtils.equals(code_time.getText().toString().trim(), "点击重新发送验证码")) {
                    sendCode();
                }
                break;
            case R.id.ib_back:// 返回
                finish();
                break;
            case R.id.code_login:// 账号密码登录
                // The handler is removed before the password screen opens; finish is not called,
                // so this activity stays underneath it.
                removeHandler();
                PhonePwdActivity.start(PhoneCodeActivity.this, userPhone);
                break;
            case R.id.btn_finish://登录
                // An empty or whitespace-only code shows a toast and returns before the wait
                // animation starts, so no request is sent.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())){
                    ToastUtil.showToastForYy(PhoneCodeActivity.this,"请输入验证码");
                    return;
                }
                startAnim(btn_finish, R.drawable.login_wait);
                // The request carries TAG so onDestroy can cancel it; loginCallback receives the
                // response.
                API_User.ins().login_note(TAG, userPhone, et_code.getText().toString().trim(), loginCallback);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.ins().unregister(32777, listener);
        HttpUtils.ins().cancelTag(TAG);
    }

}
