/*
 * Screen for resetting or changing a password with an SMS code. Three FieldTextWatcher instances
 * track whether the phone, code and password fields look complete, and goJudeg recolours the
 * submit button from them. The submit handler repeats stricter checks, then calls
 * API_User.modifyPwd. Requesting a code first passes a YiDun captcha. With the isModify extra the
 * screen fills in the logged-in user's number, hides the phone row and starts the countdown at
 * once. Event 32777 is listened for from initData to onDestroy, and requests tagged with TAG are
 * cancelled on destroy.
 */
package com.video.lizhi.future.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.ActivityHelper;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.SoftKeyboardUtil;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.YiDunHelperUtil;
import com.video.lizhi.utils.logic.UserManager;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = "RegisterActivity";
    /**
     * Defaults to 7 when the type extra is missing.
     */
    int phoneType;
    private TextView title;
    private LinearLayout ll_content;
    private RelativeLayout code_clear;
    TextView sendcode;
    private ImageButton ib_back;
    private EditText phone_code, phone_pwd;
    /**
     * isMobile first holds the isModify extra, which initView uses to choose the mode. After that,
     * the phone watcher overwrites it with whether the phone field has 11 characters.
     */
    private boolean isMobile, isSendCode, isPassword;
    /**
     * Field kinds passed to FieldTextWatcher to choose which input it validates.
     */
    private final int changeTypeMobile = 0x01;
    private final int changeTypeSendCode = 0x02;
    private final int changeTypePassword = 0x03;
    /**
     * Clear icons for the phone, code and password fields; each is visible only while its field is
     * non-empty.
     */
    private View delect_x_1, delect_x_2, delect_x_3;
    EditText et_phone;

    Button btn_register;


    JsonResponseHandler callback = new RegisterResponseHandler(this);
    EventListener listener = new ActivityEventListener(this);


    private View v_visi_password;//显隐密码
    /**
     * True while the password is masked, which matches the password input type set in initView.
     */
    private boolean isDissMissPassWord = true;

    /**
     * Only colours the register button: red when all three flags are true, grey otherwise. It does
     * not enable or disable the button, so onClick validates again.
     */
    private Boolean goJudeg() {
        if (isMobile && isSendCode && isPassword) {
            btn_register.setBackgroundColor(Color.parseColor("#F1303C"));
            return true;
        } else {
            btn_register.setBackgroundColor(Color.parseColor("#cccccc"));
            return false;
        }
    }


    /**
     * One watcher per input. watchedField picks which flag and clear icon onTextChanged updates,
     * and every branch ends by calling goJudeg.
     */
    class FieldTextWatcher implements TextWatcher {
        /**
         * 改变的字段类型
         */
        int watchedField;

        public FieldTextWatcher(int type) {
            this.watchedField = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (watchedField) {
                case changeTypeMobile:
                    if (TextUtils.isEmpty(s)) {
                        delect_x_1.setVisibility(View.INVISIBLE);
                        isMobile = false;
                    } else {
                        delect_x_1.setVisibility(View.VISIBLE);
                        // Only the length is checked: exactly 11 characters counts as a phone
                        // number, so 10 or 12 leave isMobile false.
                        if (s.toString().length() == 11) {
                            isMobile = true;
                        } else {
                            isMobile = false;
                        }
                    }
                    goJudeg();
                    // Any edit of the phone field, including clearing it, hides tv_title_centent.
                    findViewById(R.id.tv_title_centent).setVisibility(View.INVISIBLE);
                    break;
                case changeTypeSendCode:
                    if (TextUtils.isEmpty(s)) {
                        delect_x_2.setVisibility(View.INVISIBLE);
                        isSendCode = false;
                    } else {
                        delect_x_2.setVisibility(View.VISIBLE);
                        // Four or more characters count as valid here, while submission requires
                        // exactly six. A five-character code therefore turns the button red but is
                        // still rejected on tap.
                        if (s.toString().length() >= 4) {
                            isSendCode = true;
                        } else {
                            isSendCode = false;
                        }
                    }
                    goJudeg();

                    break;
                case changeTypePassword:
                    if (TextUtils.isEmpty(s)) {
                        delect_x_3.setVisibility(View.INVISIBLE);
                        // The show/hide toggle is hidden together with the clear icon while the
                        // password is empty.
                        v_visi_password.setVisibility(View.INVISIBLE);
                        isPassword = false;
                    } else {
                        v_visi_password.setVisibility(View.VISIBLE);
                        delect_x_3.setVisibility(View.VISIBLE);
                        // Six or more characters count as valid; submission checks the 6-18
                        // range.
                        if (s.toString().length() >= 6) {
                            isPassword = true;
                        } else {
                            isPassword = false;
                        }
                    }
                    goJudeg();
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Must run before any field text is set in code, so that setText in modify mode also updates
     * the flags.
     */
    private void selectEdx() {// 监听输入框内容变化
        FieldTextWatcher phoneTextWatcher = new FieldTextWatcher(changeTypeMobile);
        FieldTextWatcher codeTextWatcher = new FieldTextWatcher(changeTypeSendCode);
        FieldTextWatcher pwdTextWatcher = new FieldTextWatcher(changeTypePassword);
        et_phone.addTextChangedListener(phoneTextWatcher);
        phone_code.addTextChangedListener(codeTextWatcher);
        phone_pwd.addTextChangedListener(pwdTextWatcher);
    }

    /**
     * 检查手机号是否正确
     */
    private void getPhoneCode() {
        // By operator precedence an empty field is always rejected, while a wrong length is
        // rejected only for logged-out users. For example, a logged-in user with 10 digits passes
        // on to the captcha.
        if (TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().length() != 11 && !UserManager.ins().isLogin()) {
            ToastUtil.showToastForYy(this, "请检查手机号是否完整");
        } else {
            // The code request waits for the captcha; YiDunResendCodeCallback, holding this
            // activity, receives its result.
            YiDunHelperUtil.startYiDun(this, new YiDunResendCodeCallback(this));
        }
    }

    /**
     * 获取短信验证码
     */
    private void sendCode() {
        // Starts the captcha with YiDunRegisterSendCodeCallback as the receiver of its result.
        YiDunHelperUtil.startYiDun(this, new YiDunRegisterSendCodeCallback(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String phone, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, String phone, int type, boolean isModify) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("isModify", isModify);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * 验证码倒计时
     */
    final void timerCode() {
        sendHander(new CountdownListener(this));
    }

    @Override
    public void initData() {
        EventManager.ins().register(32777, listener);

    }

    @Override
    public void initView() {
        TextView register_phone = findViewById(R.id.tv_phone);
        RelativeLayout rl_phone = findViewById(R.id.rl_phone);
        // The mode branch further down reads this value before et_phone.setText fires the phone
        // watcher and replaces it.
        isMobile = getIntent().getBooleanExtra("isModify", false);
        phoneType = getIntent().getIntExtra("type", 7);
        title = findViewById(R.id.tv_title);
        ll_content = findViewById(R.id.ll_content);
        code_clear = findViewById(R.id.code_clear);
        sendcode = findViewById(R.id.sendcode);
        ib_back = findViewById(R.id.ib_back);
        phone_code = findViewById(R.id.phone_code);
        phone_pwd = findViewById(R.id.phone_pwd);
        et_phone = findViewById(R.id.et_phone);
        delect_x_1 = findViewById(R.id.delect_x_1);
        delect_x_2 = findViewById(R.id.delect_x_2);
        v_visi_password = findViewById(R.id.v_visi_password);
        delect_x_3 = findViewById(R.id.delect_x_3);
        delect_x_1.setOnClickListener(this);
        delect_x_2.setOnClickListener(this);
        delect_x_3.setOnClickListener(this);
        v_visi_password.setOnClickListener(this);
        btn_register = findViewById(R.id.btn_register);
        selectEdx();
        code_clear.setOnClickListener(this);
        sendcode.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        phone_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (!AppUtils.isDarkMode(this)){
            StatusBarUtil.setTranslucent(this,true);
            AppUtils.setStatusBarWhite(this);
        }
        // False, the default without isModify, gives the find-password mode with the phone row
        // visible.
        if (!isMobile) {
            title.setText("找回密码");
        } else {
            // In modify mode the countdown starts at once, matching the label below that tells the
            // user a code was sent.
            timerCode();
            title.setText("修改密码");
            rl_phone.setVisibility(View.GONE);
            register_phone.setVisibility(View.VISIBLE);
            // Masks the stored mobile to its first and last three characters, so 13812345678
            // becomes 138***678. getMobile() must return at least three characters, or substring
            // throws.
            register_phone.setText("已向您的手机号" + UserManager.ins().getMobile().substring(0, 3) + "***" + UserManager.ins().getMobile().substring(UserManager.ins().getMobile().length() - 3, UserManager.ins().getMobile().length() - 0) + "发送验证码");
            // Setting the number runs the phone watcher, which recomputes isMobile from its
            // length.
            et_phone.setText(UserManager.ins().getMobile());
        }
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        ActivityHelper.hideTitleBar(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_visi_password://显隐密码
                // HideReturnsTransformationMethod shows the password as plain text; the flag and
                // the icon are flipped together so they stay in step.
                if (isDissMissPassWord) {
                    isDissMissPassWord = false;
                    phone_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    v_visi_password.setBackgroundResource(R.drawable.visi_password_vi);
                } else {
                    isDissMissPassWord = true;
                    phone_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v_visi_password.setBackgroundResource(R.drawable.visi_password_in);
                }
                break;
            case R.id.delect_x_3:
                phone_pwd.setText("");
                break;
            case R.id.delect_x_2:
                phone_code.setText("");
                break;
            case R.id.delect_x_1:
                et_phone.setText("");
                break;
            case R.id.code_clear:
                phone_code.setText("");
                break;
            case R.id.sendcode:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // After the network check, only this idle label text starts a request; any other
                // label text makes the tap do nothing.
                if (sendcode.getText().toString().equals("获取验证码")) {
                    getPhoneCode();
                }
                break;
            case R.id.ib_back:// 返回
                finish();
                break;
            case R.id.btn_register:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // Unlike getPhoneCode, the whole phone test here is gated by !isLogin, so a
                // logged-in user passes with an empty or wrong-length phone.
                if ((TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().length() != 11) && !UserManager.ins().isLogin()) {
                    ToastUtil.showToastForYy(this, "请检查手机号是否完整");
                    return;
                } else if (TextUtils.isEmpty(phone_code.getText().toString())) {
                    ToastUtil.showToastForYy(this, "请填写验证码");
                    return;
                } else if (TextUtils.isEmpty(phone_pwd.getText().toString())) {
                    ToastUtil.showToastForYy(this, "请填写密码");
                    return;
                } else if (phone_code.getText().toString().length() != 6) {
                    ToastUtil.showToastForYy(this, "请输入6位验证码");
                    return;
                } else if (phone_pwd.getText().toString().length() < 6 || phone_pwd.getText().toString().length() > 18) {
                    ToastUtil.showToastForYy(this, "密码需要为6-18位");
                    return;
                }
                // Disabled before the request so that repeated taps do not send it twice; callback
                // receives the server reply.
                btn_register.setEnabled(false);
                API_User.ins().modifyPwd(TAG, et_phone.getText().toString(), phone_code.getText().toString(), phone_pwd.getText().toString(), callback);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance that initData registered.
        EventManager.ins().unregister(32777, listener);
        HttpUtils.ins().cancelTag(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each input is null-checked before its keyboard is hidden, so onPause does not rely on
        // initView having set the fields.
        if (phone_code != null) {
            SoftKeyboardUtil.hideSoftKeyboard(phone_code);
        }

        if (phone_pwd != null) {
            SoftKeyboardUtil.hideSoftKeyboard(phone_pwd);
        }

    }
}
