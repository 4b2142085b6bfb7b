/*
 * Profile settings screen listing avatar, nickname, sex, birthday, city, signature, password and
 * phone rows; each row opens another screen, a dialog or a server request. initView binds the rows
 * and registers an event listener with EvtRunManager, onResume refreshes every label from
 * UserManager through settingDate, and onDestroy removes that listener and cancels requests tagged
 * with TAG. Sex choices go through setSex and the shared callback, birthday picks through setData
 * and a DateDialog, and the avatar popup opens only after camera and storage permissions are
 * requested. Every click is first gated on network availability.
 */
package com.video.lizhi.usercenter.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.SttingUserBean;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.permission.PermissionUtil;
import com.video.lizhi.utils.views.DateDialog;
import com.video.lizhi.utils.views.SelectPicPop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserSettingActivity extends BaseActivity {
    private RelativeLayout user_setting_address;
    private RelativeLayout user_setting_sex;
    private RelativeLayout user_setting_bri;
    private RelativeLayout user_setting_nick;
    private RelativeLayout user_setting_sign;
    private RelativeLayout user_setting_pwd;

    private RelativeLayout user_setting_icon;
    private View user_setting_phone;
    private TextView tv_schedule;
    private ImageView user_icon;
    private TextView user_name, user_address, user_sign, user_phone, user_pwd, user_logout;
    TextView user_sex, user_bri;
    private View rl_user_amend_phone;
    String TAG = "UserSettingActivity";
    /**
     * Holds the most recent sex dialog; each tap on the sex row builds and shows a new one.
     */
    AlertDialog dia;

    private LinearLayout ll_content;
    private AlertDialog.Builder dialog;
    /**
     * Set by uploadAvatar to the chosen file name.
     */
    private String imageFile;
    /**
     * Sends only the sex code (0, 1 or 2 as chosen in onClick) and shows a loading dialog; the
     * reply goes to callback, a UserSexCallback.
     */
    private void setSex(int sex) {
        SttingUserBean userBean = new SttingUserBean();
        userBean.setSex(sex);
        API_User.ins().sttingUser(TAG, userBean, callback);
        showLoadingDialog(true);
    }

    /**
     * Refreshes every row from UserManager; because it runs on each onResume, edits made in the
     * nickname, signature or city screens show up on return.
     */
    private void settingDate() {
        AppLogger.info("打印手机号" + UserManager.ins().getMobile());

        // Shows the password row only for a logged-in user whose stored number has at least 10
        // characters, e.g. a 9-character number hides it; this also keeps the password dialog,
        // which slices the first and last three characters, away from short numbers.
        if (!UserManager.ins().isLogin() || TextUtils.isEmpty(UserManager.ins().getMobile()) || UserManager.ins().getMobile().length() < 10) {
            user_setting_pwd.setVisibility(View.GONE);
        } else {
            user_setting_pwd.setVisibility(View.VISIBLE);
        }

        //未绑定手机号就显示这个
        if (UserManager.ins().isLogin() && TextUtils.isEmpty(UserManager.ins().getMobile())) {
            user_phone.setText("点击绑定");
        } else {
            // Reached when logged out or when a number is already bound; the bind row is then
            // hidden and made unclickable.
            user_phone.setText("已绑定");
            user_setting_phone.setClickable(false);
            user_setting_phone.setVisibility(View.GONE);
        }

        if (UserManager.ins().isLogin() && !TextUtils.isEmpty(UserManager.ins().getMobile())
                && (UserManager.ins().getLoginType() == 2 || UserManager.ins().getLoginType() == 3)) {
            rl_user_amend_phone.setVisibility(View.GONE);
        } else {
            rl_user_amend_phone.setVisibility(View.GONE);

        }

        user_name.setText(UserManager.ins().getNickname());
        // Keeps the sex field in step with the stored value.
        sex = UserManager.ins().getSex();
        // 0 maps to the "private" label, 1 to male and any other value to female.
        user_sex.setText(UserManager.ins().getSex() == 0 ? "保密" : UserManager.ins().getSex() == 1 ? "男" : "女");
        user_address.setText(UserManager.ins().getCity());
        user_bri.setText(UserManager.ins().getBirthday() );
        user_sign.setText(UserManager.ins().getSignature());
    }

    /**
     * Shared reply handler for all setSex requests.
     */
    JsonResponseHandler callback = new UserSexCallback(this);

    JsonResponseHandler briCallback = new BirthdayJsonResponse(this);
    /**
     * Permissions requested before the avatar source popup opens.
     */
    private String[] mPermissionList = new String[]{Manifest.permission.CAMERA
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Registered in initView and removed in onDestroy; both calls use this same instance, so they
     * must stay paired.
     */
    private EventListener eventListener = new AvatarUploadListener(this);

    /**
     * Shows the photo source popup anchored to ll_content; AvatarSourceListener receives the
     * choice.
     */
    final void showSelectPicPop() {
        SelectPicPop pop = new SelectPicPop(this);
        pop.setSelectPicListener(new AvatarSourceListener(this));
        pop.show(ll_content);
    }

    /**
     * 上传图片
     */
    final void uploadAvatar(String fileName) {
        // Records the chosen file and reveals the progress label tv_schedule.
        imageFile = fileName;


        AppUtils.getCurrentTimeMillis(this);
        AppLogger.info("上传图片" + fileName);
        tv_schedule.setVisibility(View.VISIBLE);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The same listener instance is removed in onDestroy.
        EvtRunManager.Companion.startEvent(eventListener);
        user_setting_icon = findViewById(R.id.user_setting_icon);
        user_setting_icon.setOnClickListener(this);
        user_setting_address = findViewById(R.id.user_setting_address);
        user_setting_address.setOnClickListener(this);

        user_setting_sex = findViewById(R.id.user_setting_sex);
        user_setting_sex.setOnClickListener(this);

        user_setting_bri = findViewById(R.id.user_setting_bri);
        user_setting_bri.setOnClickListener(this);

        user_setting_nick = findViewById(R.id.user_setting_nick);
        user_setting_nick.setOnClickListener(this);

        user_setting_sign = findViewById(R.id.user_setting_sign);
        user_setting_sign.setOnClickListener(this);

        user_setting_pwd = findViewById(R.id.user_setting_pwd);
        user_setting_pwd.setOnClickListener(this);

        user_setting_phone = findViewById(R.id.user_setting_phone);
        user_setting_phone.setOnClickListener(this);

        tv_schedule = findViewById(R.id.tv_schedule);

        user_icon = findViewById(R.id.user_icon);

        user_name = findViewById(R.id.user_name);
        user_sex = findViewById(R.id.user_sex);
        user_address = findViewById(R.id.user_address);
        user_bri = findViewById(R.id.user_bri);
        user_sign = findViewById(R.id.user_sign);
        user_phone = findViewById(R.id.user_phone);
        user_pwd = findViewById(R.id.user_pwd);
        user_logout = findViewById(R.id.user_logout);

        ll_content = findViewById(R.id.ll_content);
        rl_user_amend_phone = findViewById(R.id.rl_user_amend_phone);
        rl_user_amend_phone.setOnClickListener(this);
        user_logout.setOnClickListener(this);
        findViewById(R.id.history_back).setOnClickListener(new FinishClickListener(this));


        // Loads the stored avatar URL into user_icon, with ic_def_avatar passed as the
        // placeholder.
        BitmapLoader.ins().loadImage(UserSettingActivity.this, UserManager.ins().getHeadpic(), R.drawable.ic_def_avatar, user_icon);
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setLightStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
    }

    /**
     * Last chosen sex code, 0, 1 or 2, written both by onClick and by settingDate.
     */
    int sex = 0;
    long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        // The network check comes before the switch, so when offline every row, even those that
        // only open another screen, shows the error toast instead.
        if (!NetworkUtil.isNetworkAvailable(AppUtils.getApplication())) {
            ToastUtil.showBottomToast(AppUtils.getApplication().getResources().getString(R.string.net_error));
            return;
        }
        switch (v.getId()) {
            case R.id.rl_user_amend_phone:
                BindPhoneActivity.start(this, true);
                break;
            case R.id.user_setting_address:
                UserModifyAddressActivity.startActivity(this);
                UMUpLog.upLog(this, "user_setting_city");
                break;
            case R.id.user_setting_sex:
                // The three options in the inflated layout are wired back into this same onClick
                // and land in the sex_nan, sex_nv and sex_mm cases below.
                dialog = new AlertDialog.Builder(UserSettingActivity.this);
                View view2 = View.inflate(UserSettingActivity.this, R.layout.dialog_sex, null);
                view2.findViewById(R.id.sex_nan).setOnClickListener(this);
                view2.findViewById(R.id.sex_nv).setOnClickListener(this);
                view2.findViewById(R.id.sex_mm).setOnClickListener(this);
                dialog.setView(view2);

                dia = dialog.create();
                dia.show();
                break;
            case R.id.sex_nan:
                // Each option updates the local field and then sends the same code through setSex.
                sex = 1;
                setSex(1);

                break;
            case R.id.sex_nv:
                sex = 2;
                setSex(2);
                break;
            case R.id.sex_mm:
                sex = 0;
                setSex(0);
                break;
            case R.id.user_setting_bri:
                // Opens the birthday DateDialog, whose start date and limits are worked out in
                // setData.
                setData();
                Calendar calendar = Calendar.getInstance();
                calendar.set(1950, 9, 1);
                calendar = Calendar.getInstance();
                calendar.set(2049, 9, 1);
                calendar = Calendar.getInstance();
                // Arguments 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and
                // Calendar.DAY_OF_MONTH, so today's date is read.
                int year3 = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DatePicker datePicker = new DatePicker(this);
                datePicker.init(year3, month, day, new DatePickerLogListener(this));
                break;
            case R.id.user_setting_nick:
                UserModifyNickActivity.startActivity(this);
                UMUpLog.upLog(this, "user_setting_nickname");

                break;
            case R.id.user_setting_sign:
                UserModifySignActivity.startActivity(this);
                break;
            case R.id.user_logout:
                // The logout reply is handled by a LogoutJsonResponse built with this activity.
                API_User.ins().logout(TAG, new LogoutJsonResponse(this));
                break;
            case R.id.user_setting_pwd:
                // Closes any loading dialog before the password confirmation dialog is built.
                hideLoadingDialog();
                final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomBgTransparentDialog).create();
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown before its window content is replaced, because an
                // AlertDialog lays out its own content when first shown and would overwrite a view
                // set earlier.
                dialog.show();
                Window window = dialog.getWindow();
                View dialogView = View.inflate(this, R.layout.password_send_code_dialog, null);
                TextView tv_content = dialogView.findViewById(R.id.tv_content);
                // Masks the number to its first and last three characters, e.g. 12345678901
                // becomes 123***901; settingDate shows this row only for numbers of 10 or more
                // characters.
                tv_content.setText("将向您的手机号" + UserManager.ins().getMobile().substring(0, 3) + "***" + UserManager.ins().getMobile().substring(UserManager.ins().getMobile().length() -3, UserManager.ins().getMobile().length() - 0) + "发送验证码" );
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new YiDunStartClickListener(this, dialog));
                dialogView.findViewById(R.id.tv_queding).setOnClickListener(new DialogDismissClick(this, dialog));
                window.setContentView(dialogView);
                UMUpLog.upLog(this, "user_setting_pwd");
                break;
            case R.id.user_setting_icon:

                // The avatar popup is reached only through SelectPicPermissionListener, which
                // receives the outcome of requesting the three permissions.
                PermissionUtil.requestPermission(this, mPermissionList, new SelectPicPermissionListener(this));
                UMUpLog.upLog(this, "user_setting_icon");

                break;
            case R.id.user_setting_phone:
                // The bind row passes false where the amend-phone row passes true.
                BindPhoneActivity.start(this, false);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(eventListener);
        HttpUtils.ins().cancelTag(TAG);
    }


    @Override
    protected void onResume() {
        super.onResume();
        settingDate();
    }

    /**
     * Opens the birthday picker limited to 1 October 1900 through today, starting at the stored
     * birthday or, if there is none, at 1 October 1990.
     */
    public void setData() {
        try {
            int year, month, day;
            int yearD, monthD, dayD;
            yearD = Calendar.getInstance().get(Calendar.YEAR);
            monthD = Calendar.getInstance().get(Calendar.MONTH);
            dayD = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 9 is October.
            startDate.set(1900, 9, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(yearD, monthD, dayD);
            // An empty label gives zeros, which the fallback below replaces.
            if (TextUtils.isEmpty(user_bri.getText().toString())) {
                year = 0;
                month = 0;
                day = 0;
            } else {
                // The label must be in yyyy-MM-dd form; text that doesn't parse throws
                // ParseException, which is printed and no dialog appears.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = format.parse(user_bri.getText().toString());

                // Splits the parsed Date into fields, lowering the month by one to match the
                // zero-based picker; e.g. 1995-03-20 gives year 1995, month 2, day 20.
                year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
                month = Integer.parseInt(new SimpleDateFormat("MM").format(date)) - 1;

                day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
            }
            // month is zero-based, so January (0) is a valid value
            if (year <= 0 || month < 0 || day <= 0) {
                // Fallback start date of 1 October 1990, month 9 being October.
                year = 1990;
                month = 9;
                day = 1;
            }
            DateDialog mDateDialo = new DateDialog(UserSettingActivity.this, new BirthdayDateSetListener(this), year, month, day);

            // The bounds are applied after construction: nothing later than today or earlier than
            // 1 October 1900, with both Calendars keeping the current time of day.
            mDateDialo.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            mDateDialo.getDatePicker().setMinDate(startDate.getTimeInMillis());
            mDateDialo.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
