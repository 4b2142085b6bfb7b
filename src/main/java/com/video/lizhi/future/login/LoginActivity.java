/*
 * Login screen with two modes chosen by loginType: 1 logs in with a phone number and a texted
 * code, 2 with a phone number and a password. initloginChanget rewrites the hints, the input type
 * and the labels of tv_yanzheng and tv_pasword_login for the current mode. onClick branches on
 * those same labels, so the labels act as part of the state. Requests are tagged with TAG so that
 * onDestroy can cancel them, together with the code timer and the event listener registered in
 * initData. Replies come back through separate handler objects that hold this activity.
 */
package com.video.lizhi.future.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.WindowUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.SoftKeyboardUtil;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.YiDunHelperUtil;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.UMLoginUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private View iv_x;
    EditText et_phone, et_verification;
    ImageView iv_x_1, iv_x_2;
    private ImageView iv_qq, iv_wx;
    TextView tv_yanzheng;
    private TextView tv_xieyi_yonghu, tv_xieyi_yinsi, tv_pasword_login, tv_title;
    private CheckBox checkbox;
    Button bt_login;
    /**
     * 1 means code login and 2 means password login. Only the tv_pasword_login click switches it.
     */
    int loginType = 1;
    private UMLoginUtil loginUtil;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start the screen, and
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance. No isNineShow extra is
     * set, so initView reads it as false.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newlogin_new;
    }


    @Override
    public void initData() {
        // onDestroy removes this same listener instance through EvtRunManager.Companion.delect, so
        // the field must not be reassigned while the screen is alive.
        EvtRunManager.Companion.startEvent(listener);
    }

    EventListener listener = new FinishEventListener(this);


    @Override
    public void initView() {
        // Writes the app-wide AppUtils.isFullScreen flag from the launch extra. A launch without
        // the extra resets the flag to false.
        AppUtils.isFullScreen = getIntent().getBooleanExtra("isNineShow", false);
        loginUtil = new UMLoginUtil(this);
        iv_x = findViewById(R.id.iv_x);
        et_phone = findViewById(R.id.et_phone);
        checkbox = findViewById(R.id.checkbox);
        et_verification = findViewById(R.id.et_verification);
        iv_x_1 = findViewById(R.id.iv_x_1);
        iv_x_2 = findViewById(R.id.iv_x_2);
        iv_wx = findViewById(R.id.iv_wx);
        iv_qq = findViewById(R.id.iv_qq);
        tv_yanzheng = findViewById(R.id.tv_yanzheng);
        tv_title = findViewById(R.id.tv_title);
        tv_pasword_login = findViewById(R.id.tv_pasword_login);
        tv_xieyi_yonghu = findViewById(R.id.tv_xieyi_yonghu);
        tv_xieyi_yinsi = findViewById(R.id.tv_xieyi_yinsi);
        bt_login = findViewById(R.id.bt_login);
        tv_pasword_login.setOnClickListener(this);
        tv_xieyi_yonghu.setOnClickListener(this);
        tv_xieyi_yinsi.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_yanzheng.setOnClickListener(this);
        // Must run after every findViewById above, because it writes to these views and attaches
        // their listeners.
        initloginChanget();
        // Light mode gets dark status bar text and a white status bar. Dark mode instead swaps the
        // close icon to its gray drawable.
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarTextDark(this, true);
            AppUtils.setStatusBarWhite(this);
        } else {
            findViewById(R.id.iv_x_ico).setBackgroundResource(R.drawable.x_ico_gray);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 together with RESULT_OK acts here: it sends event 4097, passes
        // RESULT_OK back to the caller and closes the screen. Any other result leaves the screen
        // open.
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                EventManager.getInstance().sendEvent(4097, 0, 0, null);
                if (resultCode == Activity.RESULT_OK) {
                    setResult(resultCode);
                }
                finish();
            }
        }
    }

    private void initloginChanget() {
        // Both clear icons are hidden and both fields emptied on every mode switch, so text typed
        // in one mode never carries into the other.
        iv_x_1.setVisibility(View.GONE);
        iv_x_2.setVisibility(View.GONE);
        et_phone.setText("");
        et_verification.setText("");
        if(loginType==1){
            tv_title.setText("登录万能播放器");
            et_phone.setHint("请输入手机号");
            et_verification.setHint("请输入验证码");
            // In code mode the second field shows its text as typed. In mode 2 the password
            // variation masks it.
            et_verification.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            tv_yanzheng.setText("获取验证码");
            tv_pasword_login.setText("账号密码登录");
        }else {
            tv_title.setText("账号密码登录");
            et_phone.setHint("请输入手机号");
            et_verification.setHint("请输入密码");
            et_verification.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            tv_yanzheng.setText("找回密码");
            tv_pasword_login.setText("手机号登录");
        }

        // setOnClickListener replaces any earlier click listener, so calling this method again
        // leaves one click handler per icon.
        iv_x.setOnClickListener(
                new CloseClickListener(this));
        iv_x_1.setOnClickListener(new ClearPhoneClickListener(this));
        iv_x_2.setOnClickListener(new ClearCodeClickListener(this));
        et_phone.addTextChangedListener(
                new ClearIconWatcher(this));
        et_verification.addTextChangedListener(
                new LoginButtonWatcher(this));
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        WindowUtil.setupWindow(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard of both input fields whenever the screen stops.
        SoftKeyboardUtil.hideSoftKeyboard(et_verification);
        SoftKeyboardUtil.hideSoftKeyboard(et_phone);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the event listener, cancels a running code countdown and cancels requests
        // sent with TAG, in that order, after the base teardown.
        EvtRunManager.Companion.delect(listener);
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        HttpUtils.ins().cancelTag(TAG);
    }

    @Override
    public void onClick(View v) {
        // The network check and the fast-double-click filter run before the switch, so they apply
        // to every view routed here, including the two agreement links.
        if (!NetworkUtil.isNetworkAvailable(AppUtils.getApplication())) {
            ToastUtil.showBottomToast(AppUtils.getApplication().getResources().getString(R.string.net_error));
            return;
        }
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_pasword_login:
                //切换验证码登录与密码登录
                if (loginType == 1) {
                    loginType = 2;
                } else {
                    loginType = 1;
                }
                initloginChanget();
                break;
            case R.id.tv_yanzheng:
                //免密登录或忘记密码
                if (tv_yanzheng.getText().equals("获取验证码")) {
                    // Only the length is checked: any 11-character entry, such as 12345678901,
                    // passes on to the YiDunHelperUtil step.
                    if (et_phone.getText().toString().length() != 11) {
                        ToastUtil.showBottomToast("请输入正确的手机号");
                        return;
                    }
                    // No code is sent from here directly. SendCodeCallback receives the result of
                    // the YiDunHelperUtil.startYiDun check.
                    YiDunHelperUtil.startYiDun(this, new SendCodeCallback(this));
                } else if (tv_yanzheng.getText().equals("找回密码")) {
                    RegisterActivity.start(LoginActivity.this);
                    UMUpLog.upLog(this, "user_find_pwd");
                }
                break;
            case R.id.tv_xieyi_yonghu:
                //用户协议
                GeneralWebActivity.start(this, "用户协议", API_User.ins().getUserUprot());
                break;
            case R.id.tv_xieyi_yinsi:
                //隐私政策
                GeneralWebActivity.start(this, "隐私政策", API_User.ins().getUserPrivacy());
                break;
            case R.id.bt_login:
                // Login needs the agreement checkbox ticked, an 11-character phone number and a
                // non-empty second field. Each failed check shows a toast and returns before any
                // request is sent.
                if (!checkbox.isChecked()) {
                    ToastUtil.showBottomToast("请查看并勾选用户协议及隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString()) || et_phone.getText().length() != 11) {
                    ToastUtil.showBottomToast("请输入完整的手机号");
                    return;
                }
                if (loginType == 1) {
                    if (TextUtils.isEmpty(et_verification.getText())) {
                        ToastUtil.showBottomToast("验证码为空");
                        return;
                    }
                    UMUpLog.upLog(this, "user_login_verification_code");
                    showLoadingDialog(R.string.loading_login);
                    // Code login sends the phone number and the code straight away, and the reply
                    // goes to LoginStringResponseHandler.
                    API_User.ins()
                            .login_note(TAG, et_phone.getText().toString(), et_verification.getText().toString(), new
                                    LoginStringResponseHandler(this));
                } else {
                    if (TextUtils.isEmpty(et_verification.getText())) {
                        ToastUtil.showBottomToast("密码为空");
                        return;
                    }
                    UMUpLog.upLog(this, "user_login_verification_pwd");
                    // 如果开启易盾,先去验证易盾
                    if (isStratYiDun) {
                        YiDunHelperUtil.startYiDun(this, new LoginVerifyCallback(this));
                    } else {
                        userLoginData(et_verification.getText().toString(), null);
                    }
                }
                break;
            case R.id.iv_wx:
                if (!checkbox.isChecked()) {
                    ToastUtil.showBottomToast("请查看并勾选用户协议及隐私政策");
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                showLoadingDialog(R.string.loading_login);
                // Records login type 3 after the loading dialog is shown. appLogin maps this same
                // number to wechat.
                UserManager.ins().saveLoginType(3);
                break;
            case R.id.iv_qq:
                if (!checkbox.isChecked()) {
                    ToastUtil.showBottomToast("请查看并勾选用户协议及隐私政策");
                    return;
                }
                showLoadingDialog(R.string.loading_login);
                if (!NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // Records login type 2, which appLogin maps to qq.
                UserManager.ins().saveLoginType(2);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses whether password login goes through YiDunHelperUtil before userLoginData. Within
     * this class it is only read.
     */
    boolean isStratYiDun = false;

    private void goVerify() {
        YiDunHelperUtil.startYiDun(this, new NoOpCaptchaCallback(this));
    }

    /**
     * 登录
     */
    final void userLoginData(String password, String yidunToken) {
        // Shows the loading dialog itself and reads the phone number from et_phone at call time.
        // yidunToken is null when the check was skipped.
        showLoadingDialog(R.string.loading_login);
        API_User.ins().login(TAG, yidunToken, et_phone.getText().toString(), password, new LoginJsonResponseHandler(this));
    }

    /**
     * 第三方登陆
     */
    private void appLogin(String openId, int loginType, String extra) {
        // The loginType parameter hides the field of the same name. Here 2 gives qq, 3 gives
        // wechat, and any other value sends an empty type.
        String type = "";
        if (loginType == 2) {
            type = "qq";
        } else if (loginType == 3) {
            type = "wechat";
        }
        API_User.ins().thirdLogin(TAG, openId, extra, type, new AuthLoginResponseHandler(LoginActivity.this));

    }

    String yiDunPhone = null;
    private CodeCountDownTimer codeTimer;
    final void loginVesion() {
        // Cancels the current countdown before starting a new one with a 60000 ms span and 1000 ms
        // steps, so only the latest timer keeps running.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        codeTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Same as start(Context), but also passes isNineShow, which initView copies into
     * AppUtils.isFullScreen.
     */
    public static void start(Context ctx, boolean isNineShow) {
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isNineShow", isNineShow);
        ctx.startActivity(intent);


    }
}
