/*
 * Builds the settings screen. initView binds the views and restores each switch, the font choice,
 * the theme label and the version line from PreferenceHelper, hiding entries by login state and
 * the "applock" flag; initData then attaches the listener classes that write switch changes back.
 * Row clicks reach onClick, which opens other screens, logs out, clears cache, sets font size or
 * requests an update check. onResume and onActivityResult both pick which notification rows show
 * from whether system notifications are enabled. styles, tv_style, handler and the two operator
 * switches are package-visible so the helper classes can reach them.
 */
package com.video.lizhi.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.dialog.UpdataDialog;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.VersionUtil;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.rest.Acticity.UserServicerActivity;
import com.video.lizhi.server.api.API_Stting;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.UpdataBean;
import com.video.lizhi.usercenter.activity.AboutActivity;
import com.video.lizhi.utils.AuditLogUtil;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.views.popup.EliminatePopup;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

    private RelativeLayout rl_eliminate_cache, user_about, setting_service, user_prot, check_version, check_dafen, yinsi;
    private View rl_style;
    private RelativeLayout st_push_infrom_time_rel, notify_rel, switch_notify_rel;

    private TextView font_big, font_small, font_middle;
    private Switch st_push_infrom_time, st_push_infrom, wifi_ramind, setting_shoushi,auto_play_next;
    /**
     * Package-visible so RemindCancelListener and DownloadCancelListener can uncheck them when
     * their dialogs are cancelled.
     */
    Switch operator_ramind, operator_dowload;
    private Switch sw_continuous;
    /**
     * onClick compares its text with "0 kb" to decide whether there is any cache to clear.
     */
    TextView tv_cache;
    private TextView version_tx;
    /**
     * StyleChoiceCallback compares this text with the chosen styles entry and skips reapplying a
     * theme that is already shown.
     */
    TextView tv_style;
    private RelativeLayout rl_priority;
    private String TAG = "SettingActivity";
    /**
     * Theme labels, indexed by the same 0 to 3 values that StyleApplyRunnable maps to night modes
     * and stores as "system_style". The list is filled in initView.
     */
    ArrayList<String> styles = new ArrayList<>();
    /**
     * Request code for the notification settings screens started by gotoNotificationSetting.
     */
    private final int SET_TOTAL = 1001;

    /**
     * StyleChoiceCallback posts the delayed StyleApplyRunnable on this handler.
     */
    Handler handler = new CacheSizeHandler(this);
    /**
     * 检查版本升级
     */
    final void checkVieson(UpdataBean up) {
        // A null result does nothing, and no toast is shown.
        if (up != null) {
            boolean isforce = false;
            if (up.getForce_update() == 1) {
                isforce = true;
            }
            String version = up.getVersion();
            String intro = up.getIntro();
            String version_code = up.getVersion_code();

            String download_url = up.getDownload_url();
            // A version that is not a plain integer becomes "0", so the comparison below finds no
            // newer version. For example, "2.1" gives 0 and the toast reports that the app is
            // current.
            try {
                Integer.parseInt(version);
            } catch (Exception e) {
                version = "0";
            }
            AppLogger.log("打印当前版本" + VersionUtil.getVersionCode(SettingActivity.this) + "打印最新版本" + Integer
                    .parseInt(version) + "是否强更" + up.getForce_update());

            // Compares the installed version code with the server's value. For example, an
            // installed 30 against "35" shows the dialog, and against "30" shows the toast.
            if (VersionUtil.getVersionCode(SettingActivity.this) < Integer.parseInt(version)) {
                final UpdataDialog dialog = new UpdataDialog(SettingActivity.this, download_url);
                // A forced update (force_update == 1) cannot be dismissed by back or by an outside
                // touch. isforce is also passed to both button listeners.
                if (isforce) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                } else {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                }
                dialog.setTextDes(intro, version_code);
                dialog.setButton1(new UpdateConfirmListener(this, isforce, dialog, download_url));
                dialog.setButton2(isforce, new UpdateDismissListener(this, dialog, isforce));
                dialog.getWindow().setWindowAnimations(R.style.mydialog);
                dialog.show();
            } else {
                ToastUtil.showToast("当前已经是最新版本");
            }
        }
    }

    private void gotoNotificationSetting(Activity context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        // If building or starting any of these intents throws, the general settings screen opens
        // instead, still under SET_TOTAL.
        try {
            //以下为原生通道
            if (Build.VERSION.SDK_INT >= 21) { // android 5.0+
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                // Starting for result makes onActivityResult recheck the notification state when
                // the user comes back.
                context.startActivityForResult(intent, SET_TOTAL);
            } else if (Build.VERSION.SDK_INT == 19) {
                //4.4
                Intent localIntent = new Intent();
                // On API 19 the app details page is opened instead, addressed by a "package:" URI.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                context.startActivityForResult(localIntent, SET_TOTAL);
            } else {
                //其它低版本
                context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), SET_TOTAL);
            }
        } catch (Exception e) {
            context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), SET_TOTAL);
        }
    }

    private void setFontSize(String font) {
        // Only "big", "middle" and "small" are handled. Any other string stores nothing and leaves
        // the three labels as they were.
        switch (font) {
            case "big":
                PreferenceHelper.ins().storeShareStringData("font", "big");
                PreferenceHelper.ins().commit();
                // The chosen label gets white text and its own background, and the other two get
                // main_color text and no background.
                font_big.setTextColor(getResources().getColor(R.color.white));
                font_middle.setTextColor(getResources().getColor(R.color.main_color));
                font_small.setTextColor(getResources().getColor(R.color.main_color));

                font_big.setBackgroundResource(R.drawable.shape_font_big_bg);
                font_middle.setBackground(null);
                font_small.setBackground(null);

                break;
            case "middle":
                PreferenceHelper.ins().storeShareStringData("font", "middle");
                PreferenceHelper.ins().commit();
                font_big.setTextColor(getResources().getColor(R.color.main_color));
                font_middle.setTextColor(getResources().getColor(R.color.white));
                font_small.setTextColor(getResources().getColor(R.color.main_color));

                font_big.setBackground(null);
                font_middle.setBackgroundResource(R.drawable.shape_font_middle_bg);
                font_small.setBackground(null);

                break;
            case "small":
                PreferenceHelper.ins().storeShareStringData("font", "small");
                PreferenceHelper.ins().commit();
                font_big.setTextColor(getResources().getColor(R.color.main_color));
                font_middle.setTextColor(getResources().getColor(R.color.main_color));
                font_small.setTextColor(getResources().getColor(R.color.white));

                font_big.setBackground(null);
                font_middle.setBackground(null);
                font_small.setBackgroundResource(R.drawable.shape_font_small_bg);
                break;
        }
    }

    /**
     * Static entry point that starts this screen from a given context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
    private void update() {
        //版本更新
        API_Stting.ins().Updata(TAG, new UpdateCheckCallback(this));

    }

    @Override
    public void initData() {
        // Needs initView to have assigned these views first, or these calls hit null fields.
        // Because initView calls setChecked before any listener exists, restoring saved states
        // does not fire these listeners or open the operator dialogs.
        st_push_infrom_time.setOnCheckedChangeListener(new NoDisturbSwitchListener(this));
        st_push_infrom.setOnCheckedChangeListener(new NotifySwitchListener(this));
        auto_play_next.setOnCheckedChangeListener(new AutoPlayNextSwitchListener(this));
        rl_style.setOnClickListener(new StyleClickListener(this));
        operator_ramind.setOnCheckedChangeListener(new OperatorRemindListener(this));
        operator_dowload.setOnCheckedChangeListener(new OperatorDownloadListener(this));
        setting_shoushi.setOnCheckedChangeListener(new VideoSwitchListener(this));
        wifi_ramind.setOnCheckedChangeListener(new WifiRemindListener(this));


    }

    @Override
    public void initView() {


        findViewById(R.id.bt_cancel).setOnClickListener(new VersionInfoClickListener(this));
        findViewById(R.id.bt_setting_test).setOnClickListener(new TestClickListener(this));



        // Order matters: index i here must match case i in StyleApplyRunnable, and all four labels
        // must be added before styles.get is called below.
        styles.add("跟随系统");
        styles.add("根据时辰（白天黑夜）");
        styles.add("只设置日间模式");
        styles.add("只设置夜间模式");

        user_about = findViewById(R.id.user_about);
        switch_notify_rel = findViewById(R.id.switch_notify_rel);
        notify_rel = findViewById(R.id.notify_rel);
        user_about.setOnClickListener(this);
        notify_rel.setOnClickListener(this);

        st_push_infrom_time_rel = findViewById(R.id.st_push_infrom_time_rel);

        //消息免打扰开关
        st_push_infrom_time = findViewById(R.id.st_push_infrom_time);
        st_push_infrom_time.setChecked(PreferenceHelper.ins().getBooleanShareData("no_distur", false));//不要打扰
        rl_eliminate_cache = findViewById(R.id.rl_eliminate_cache);
        rl_priority = findViewById(R.id.rl_priority);
        check_version = findViewById(R.id.check_version);
        check_dafen = findViewById(R.id.check_dafen);
        check_dafen.setVisibility(View.GONE);
        version_tx = findViewById(R.id.version_tx);
        check_dafen.setOnClickListener(this);
        tv_cache = findViewById(R.id.tv_cache);

        tv_style = findViewById(R.id.tv_style);
        // The stored index selects the label. A value outside 0 to 3 would make styles.get throw.
        int style = PreferenceHelper.ins().getIntShareData("system_style", 0);

        tv_style.setText(styles.get(style) + "");

        rl_style = findViewById(R.id.rl_style);
        // The theme row shows only when "applock" is stored as 0. With the default of 1 it stays
        // hidden.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) != 0) {
            rl_style.setVisibility(View.GONE);
        }

        operator_ramind = findViewById(R.id.operator_ramind);
        auto_play_next = findViewById(R.id.auto_play_next);

        operator_dowload = findViewById(R.id.operator_dowload);
        auto_play_next.setChecked(PreferenceHelper.ins().getBooleanShareData("auto_play_next", false));
        operator_ramind.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false));
        operator_dowload.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false));

        findViewById(R.id.title).setOnLongClickListener(new SettingLongClickListener(this));

        // The logout row is clickable only for a logged-in user and is hidden otherwise, so
        // onClick's return_login case runs only after login.
        if (UserManager.ins().isLogin()) {
            findViewById(R.id.return_login).setOnClickListener(this);
        } else {
            findViewById(R.id.return_login).setVisibility(View.GONE);
        }

        // Starts CacheRefreshRunnable on a new thread instead of running it on the UI thread.
        new Thread(new CacheRefreshRunnable(this)).start();

        st_push_infrom = findViewById(R.id.st_push_infrom);
        // The push switch defaults to on. The row visibility below follows the same key, but
        // onResume later resets that row from the system notification state.
        st_push_infrom.setChecked(PreferenceHelper.ins().getBooleanShareData("is_notify", true));
        //推送开关初始化
        if (PreferenceHelper.ins().getBooleanShareData("is_notify", true)) {
            st_push_infrom_time_rel.setVisibility(View.VISIBLE);
        } else {
            st_push_infrom_time_rel.setVisibility(View.GONE);
        }
        sw_continuous = findViewById(R.id.sw_continuous);
        wifi_ramind = findViewById(R.id.wifi_ramind);
        // Both the Wi-Fi reminder and the setting_shoushi switch default to on when nothing is
        // stored yet.
        wifi_ramind.setChecked(PreferenceHelper.ins().getBooleanShareData("wifi_remind", true));

        setting_shoushi = findViewById(R.id.setting_shoushi);
        setting_shoushi.setChecked(PreferenceHelper.ins().getBooleanShareData("video_switch", true));

        setting_service = findViewById(R.id.setting_service);
        user_prot = findViewById(R.id.user_prot);
        yinsi = findViewById(R.id.yinsi);

        findViewById(R.id.rl_black).setOnClickListener(new LoginClickListener(this));

        yinsi.setOnClickListener(this);

        user_prot.setOnClickListener(this);
        setting_service.setOnClickListener(this);
        rl_eliminate_cache.setOnClickListener(this);
        check_version.setOnClickListener(this);
        findViewById(R.id.history_back).setOnClickListener(new FinishClickListener(this));

        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        String channelStr;
        // Uses DeviceUtil's channel name (with "100" as its default argument) unless it comes back
        // empty. In that case it falls back to the channel that WalleChannelReader reads from the
        // application.
        if(!TextUtils.isEmpty(DeviceUtil.getChannelName(AppUtils.getApplication(),"100"))){
            channelStr = DeviceUtil.getChannelName(AppUtils.getApplication(),"100");
        }else {
            channelStr = WalleChannelReader.getChannel(AppUtils.getApplication());
        }
        // The version line is versionName.channel, plus .lastPosition unless that is -1. For
        // example, "1.2.0", "ch" and 3 give "1.2.0.ch.3".
        if (AppUtils.lastPosition == -1) {
            version_tx.setText(VersionUtil.getVersionName(SettingActivity.this) + "." + channelStr);
        } else {
            version_tx.setText(VersionUtil.getVersionName(SettingActivity.this) + "." + channelStr + "." + AppUtils
                    .lastPosition);
        }

        font_big = findViewById(R.id.font_big);
        font_middle = findViewById(R.id.font_middle);
        font_small = findViewById(R.id.font_small);
        font_big.setOnClickListener(this);
        font_middle.setOnClickListener(this);
        font_small.setOnClickListener(this);
        // The font defaults to "middle". setFontSize both styles the labels and writes the value
        // back under "font".
        String font_size = PreferenceHelper.ins().getStringShareData("font", "middle");
        setFontSize(font_size);
        // With "applock" at its default of 1, rel1, rel2, rel3 and the rating row are hidden.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            findViewById(R.id.rel1).setVisibility(View.GONE);
            findViewById(R.id.rel2).setVisibility(View.GONE);
            findViewById(R.id.rel3).setVisibility(View.GONE);
            check_dafen.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result that returns here triggers the recheck. Above
        // API 19 the rows follow PhoneInfoUtil.isNotificationEnabled; at 19 and below both switch
        // rows show.
        if (Build.VERSION.SDK_INT > 19) {
            if (PhoneInfoUtil.isNotificationEnabled(this) == false) {
                notify_rel.setVisibility(View.VISIBLE);
                // Android calls onResume right after this method. onResume repeats the check but
                // hides st_push_infrom_time_rel when notifications are off, so its result is what
                // stays on screen.
                st_push_infrom_time_rel.setVisibility(View.VISIBLE);
                switch_notify_rel.setVisibility(View.GONE);
            } else {
                notify_rel.setVisibility(View.GONE);
                switch_notify_rel.setVisibility(View.VISIBLE);
                st_push_infrom_time_rel.setVisibility(View.VISIBLE);
            }
        } else {
            st_push_infrom_time_rel.setVisibility(View.VISIBLE);
            switch_notify_rel.setVisibility(View.VISIBLE);
            notify_rel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        // Rapid repeated clicks, as judged by ClickUtil, are dropped before any case runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.font_big:
                setFontSize("big");
                break;
            case R.id.font_middle:
                setFontSize("middle");
                break;
            case R.id.font_small:
                setFontSize("small");
                break;
            case R.id.user_about://关于视频
                AboutActivity.start(SettingActivity.this);
                UMUpLog.upLog(SettingActivity.this, "click_user_regard");
                break;
            case R.id.notify_rel://通知
                gotoNotificationSetting(SettingActivity.this);
                break;


            case R.id.return_login:
                // Sends the logout request, and LogoutCallback handles the server's reply.
                API_User.ins().logout(TAG, new LogoutCallback(this));

                break;
            case R.id.rl_eliminate_cache:

                // Only the exact text "0 kb" counts as an empty cache. Otherwise an EliminatePopup
                // asks for confirmation and hands the choice to CacheClearCallback.
                if(tv_cache.getText().equals("0 kb")){
                    ToastUtil.showToast("当前没有缓存喔！");
                    return;
                }
                new EliminatePopup(this, new CacheClearCallback(this)).show();

                UMUpLog.upLog(SettingActivity.this, "clear_cache");
                break;
            case R.id.setting_service:
                // The service page needs a logged-in user. Without one, the login screen opens
                // instead.
                if (UserManager.ins().isLogin()) {
                    UserServicerActivity.start(SettingActivity.this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.user_prot:
                // The audit log is written only when AppUtils.selectedTab is 0. The page opens
                // either way.
                if (AppUtils.selectedTab == 0) {
                    AuditLogUtil.uplog(4);
                }
                GeneralWebActivity.start(this, "用户协议", API_User.ins().getUserUprot());
                break;
            case R.id.yinsi:
                if (AppUtils.selectedTab == 0) {
                    AuditLogUtil.uplog(4);
                }
                GeneralWebActivity.start(this, "隐私政策", API_User.ins().getUserPrivacy());
                break;
            case R.id.check_version:
                update();
                break;
            case R.id.check_dafen:

                try {
                    // Opens this package's store page through the market scheme. If starting it
                    // throws, a toast is shown instead, and the click is logged in both cases.
                    Uri uri = Uri.parse("market://details?id="+getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showBottomToast("暂无打分渠道");
                }


                UMUpLog.upLog(SettingActivity.this, "click_user_dafen");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Above API 19, when system notifications are off only notify_rel shows, and tapping it
        // opens the settings; when they are on, the switch rows show. At API 19 and below the
        // check is skipped and the switch rows show.
        if (Build.VERSION.SDK_INT > 19) {
            if (PhoneInfoUtil.isNotificationEnabled(this) == false) {
                notify_rel.setVisibility(View.VISIBLE);
                st_push_infrom_time_rel.setVisibility(View.GONE);
                switch_notify_rel.setVisibility(View.GONE);
            } else {
                notify_rel.setVisibility(View.GONE);
                switch_notify_rel.setVisibility(View.VISIBLE);
                st_push_infrom_time_rel.setVisibility(View.VISIBLE);
            }
        } else {
            st_push_infrom_time_rel.setVisibility(View.VISIBLE);
            switch_notify_rel.setVisibility(View.VISIBLE);
            notify_rel.setVisibility(View.GONE);
        }
    }

}
