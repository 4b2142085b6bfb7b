/*
 * Startup screen that runs a chain of steps before opening MainActivity. onCreate calls initView,
 * which sets the debug flag and either shows the privacy dialog or goes straight to initViewDate,
 * which ends in initOaid. initOaid calls setMoveHost at once or schedules it through SplashHandler
 * after 2 s. setMoveHost picks the server addresses and requests either the ad config or the host
 * config, handled by AdConfigCallback and HostConfigCallback. loadReadyEnterMain requests the
 * splash image and starts the ad loader, and toMain sets the night mode, forwards launch extras
 * and finishes.
 */
package com.video.lizhi.future.main.acitivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.base.BaseManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.api.API_Host;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.AppSplashImageBean;
import com.video.lizhi.server.net.ServerAddressManager;
import com.video.lizhi.utils.ADShowChanger;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import text.pinyin.helper.core.PinyinHelper;

import java.util.HashMap;

public class SplashActivity extends FragmentActivity implements View.OnClickListener {

    public static boolean isWithVersion = true;
    public static int withVersionNumber = 8;

    String TAG = SplashActivity.class.getSimpleName();

    AppSplashImageBean mAppSplashImage;
    private long start;
    private ImageView adIcon;
    private TextView ad_bom_text;
    //第一页dialog
    AlertDialog alertDialog1;
    private ImageView mIvSplashBg;
    private String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private String[] mPermissionList10 = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Once true, every onResume posts message 1001 to SplashHandler, which leads to toMain.
     */
    boolean isAded = false;

    //全局的渲染选择器
    int appstyle = 0;
    private ViewGroup rl_ad;

    /**
     * Copies the three top-bar text colours from the splash image config into PlayState. This
     * happens only when the config exists, is_show is 1 and the stored applock is not 1; applock
     * defaults to 1, so a missing value skips this. An empty colour string keeps the current
     * colour.
     */
    final void SkinSetting() {
        if (null != mAppSplashImage && mAppSplashImage.getIs_show() == 1 && PreferenceHelper.ins().getIntShareData("applock",1)!=1) {
            if (!TextUtils.isEmpty(mAppSplashImage.getDynamic_main_top_textcolor_select())) {
                PlayState.mainTopTextColorSelect = mAppSplashImage.getDynamic_main_top_textcolor_select();
            }
            if (!TextUtils.isEmpty(mAppSplashImage.getDynamic_main_top_textcolor_nor())) {
                PlayState.mainTopTextColorNor = mAppSplashImage.getDynamic_main_top_textcolor_nor();
            }
            if (!TextUtils.isEmpty(mAppSplashImage.getDynamic_main_top_textcolor_shuayishua())) {
                PlayState.mainTopTextColorShuayishua = mAppSplashImage.getDynamic_main_top_textcolor_shuayishua();
            }
        }
    }

    private void getPermission(){
        initOaid();
    }

    //广告加载器
    ADShowChanger showChanger = new SplashAdShowChanger(this);

    /**
     * oaid 初始化
     */
    private void initOaid() {
        UserManager.ins().loadUserInfo(null);
        // Network type, device model, OS release and carrier code go into the map sent with the
        // oaid_request event.
        HashMap hashMap = new HashMap<>();
        hashMap.put("nettype", NetworkUtil.getNetType(this));
        hashMap.put("devicename", ""+PhoneInfoUtil.getDeviceModel());
        hashMap.put("deviceos", ""+ Build.VERSION.RELEASE);
        hashMap.put("carriertype", ""+PhoneInfoUtil.getProvidersNameCode(this));

        // When Walle finds no channel, DeviceUtil.getChannelName is called with "4" as its second
        // argument instead.
        if (TextUtils.isEmpty(WalleChannelReader.getChannel(this))) {
            hashMap.put("channel_item", "" + DeviceUtil.getChannelName(this, "4"));
            hashMap.put("devicename__os__channel", PhoneInfoUtil.getDeviceModel() + "_" + Build.VERSION.RELEASE + "_" + DeviceUtil.getChannelName(this, "4"));
        } else {
            hashMap.put("channel_item", "" + WalleChannelReader.getChannel(this));
            hashMap.put("devicename_os_channel", PhoneInfoUtil.getDeviceModel() + "_" + Build.VERSION.RELEASE + "_" + WalleChannelReader.getChannel(this));
        }
        String string = PreferenceHelper.ins().getStringShareData("oaid", "");
        start = System.currentTimeMillis();
        // With no stored oaid, isTimeOut is cleared and SET_HOST (1002) is posted for 2000 ms
        // later; SplashHandler then sets isTimeOut and calls setMoveHost. removeMessages keeps
        // only one pending. With a stored oaid the hosts are set at once and the elapsed time is
        // logged.
        if (TextUtils.isEmpty(string)) {
            isTimeOut = false;
            mHandler.removeMessages(SET_HOST);
            mHandler.sendEmptyMessageDelayed(SET_HOST, 2000);
            AppLogger.d("oaid", "请求oaid");
            UMUpLog.upLog(this, "oaid_request",hashMap );
        } else {
            setMoveHost();
            long end = System.currentTimeMillis();
            AppLogger.e("oaid","获取oaid时间=="+(end-start)+"毫秒");
        }
    }

    /**
     * 初始化SDK
     */
    private void initPermissionsSDK() {

        // If updateChid throws, only a toast is shown, and initAD still runs afterwards.
        try {
            API_User.ins().updateChid(""+TAG);

        } catch (Exception e) {
            ToastUtil.showToast("重要权限未运行");
        }
        initAD();
    }

    /**
     * Runs once privacy is accepted. It initialises AppUtils, finds rl_ad, resets both ad counters
     * to 0 and commits, then moves on to the oaid step.
     */
    final void initViewDate(){
        //全局常量初始化
        AppUtils.getInstance().init(getApplication());
        rl_ad = findViewById(R.id.rl_ad);
        PreferenceHelper.ins().storeIntShareData("ad_info_count",0);
        PreferenceHelper.ins().storeIntShareData("ad_detail_count",0);
        PreferenceHelper.ins().commit();
        getPermission();
    }
    /**
     * Order: splash image request, pinyin city dictionary, app services start, then the chid
     * update and the ad loader's timerOut.
     */
    final void loadReadyEnterMain(){
        //初始化皮肤
        initSkin();
        //初始化拼音城市词典
        PinyinHelper.init(PinyinHelper.newConfig().withDict(CnCityDict.getInstance(this)));
        AppUtils.appServices.start(this);
        initPermissionsSDK();
    }
    /**
     * 加载过渡页
     */
    private void initAD() {
        showChanger.timerOut();
    }

    public void initSkin() {
        // The cached splash_image_result is emptied and committed before the request goes out;
        // SplashImageCallback receives the reply.
        PreferenceHelper.ins().storeShareStringData("splash_image_result", "");
        PreferenceHelper.ins().commit();
        API_User.ins().getAppImage("",new SplashImageCallback(this));
    }

    public void initView() {
        //管控接口初始化
        BaseManager.getInstance().init(1);
        adIcon = findViewById(R.id.ad_icon);
        mIvSplashBg = findViewById(R.id.iv_splash_bg);
        // debugEnabled follows the APK's debuggable flag. The stored auto_debug preference can
        // force it on in a release build but never turns it off.
        boolean auto_debug = PreferenceHelper.ins().getBooleanShareData("auto_debug",false);
        if (!isApkInDebug(SplashActivity.this)) {
            AppUtils.debugEnabled = false; //debug的包 默认关闭 可以手动开启
        } else {
            AppUtils.debugEnabled = true; //debug的包 默认开启
        }
        if (auto_debug) {
            AppUtils.debugEnabled = true;
        }
        // user_privacy defaults to true, so a first launch shows the dialog.
        // PrivacyDialogCallback.confirm stores false and calls initViewDate, which the else branch
        // calls directly.
        if (PreferenceHelper.ins().getBooleanShareData("user_privacy", true)) {
            alertDialog1 = DialogUtils.privacyDialog(SplashActivity.this, false, new PrivacyDialogCallback(this));
        } else {
            initViewDate();
        }
    }
    /**
     * SET_HOST is 1002 and MESSAGE_WHAT_LOAD_IMG is 1001, matching the cases SplashHandler
     * handles.
     */
    private final int SET_HOST = 0x3ea;
    private final int MESSAGE_WHAT_LOAD_IMG = 0x3e9;
    /**
     * Cleared when the delayed SET_HOST is posted and set by SplashHandler when it fires.
     */
    boolean isTimeOut = false;
    public boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * The start_splash event, tagged release or debug from debugEnabled, is sent only when a
     * network is connected. The ad config request is made either way, and AdConfigCallback handles
     * the reply.
     */
    public void loadAdConfig() {
        if (NetworkUtil.isNetConnected(SplashActivity.this)) {
            HashMap<String,String> map = new HashMap<>();
            map.put("release", !AppUtils.debugEnabled ? "release" : "debug");
            UMUpLog.upLog(SplashActivity.this, "start_splash", map);
        }
        API_AD.ins().adSDK(""+TAG,new AdConfigCallback(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash finishes
        // before setting a layout, so the startup chain does not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        initView();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // When started with isback=true, Back is consumed, so the user cannot leave the splash
        // that way.
        if (i == KeyEvent.KEYCODE_BACK && getIntent().getBooleanExtra("isback", false)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
    private void umIsAd(String config) {
        HashMap<String,String> map = new HashMap<>();
        map.put("config", config);
        UMUpLog.upLog(this, "splash_ad_config",map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
        // With isback=true, the splash also closes as soon as it is paused, unless it is already
        // finishing.
        if (getIntent().getBooleanExtra("isback",false) && !isFinishing()){
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.d("restart-------");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.d("onResume-------");
        // Once isAded is set, every resume posts 1001 after 1 ms so SplashHandler can move on to
        // MainActivity.
        if (isAded) {
            mHandler.sendEmptyMessageDelayed(1001, 1);
        }
    }
    @SuppressLint("WrongConstant")
    final void toMain(String newid){

        // Night mode is set only when the stored applock is 0 and appstyle is 0. A system_style of
        // 1, 2 or 3 maps to auto-time, always light or always dark; 0 or absent follows the
        // system; any other value leaves the mode unchanged.
        if (PreferenceHelper.ins().getIntShareData("applock",1)==0 && appstyle==0) {
            if (PreferenceHelper.ins().getIntShareData("system_style",0)!=0) {
                switch (PreferenceHelper.ins().getIntShareData("system_style",0)) {
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                        break;
                    case 2:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case 3:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                }
            }else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT );

        // The string extras msgType, linkUrl, isTraceup and newId are copied only when non-empty,
        // and the newid parameter is added as newsid.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msgType")))
            intent.putExtra("msgType", getIntent().getStringExtra("msgType"));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("linkUrl")))
            intent.putExtra("linkUrl", getIntent().getStringExtra("linkUrl"));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("isTraceup")))
            intent.putExtra("isTraceup", getIntent().getStringExtra("isTraceup"));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("isTraceup")))
            intent.putExtra("isTraceup", getIntent().getStringExtra("isTraceup"));

        if(!TextUtils.isEmpty(getIntent().getStringExtra("newId")))
            intent.putExtra("newId",getIntent().getStringExtra("newId"));

        if(!TextUtils.isEmpty( newid))
            intent.putExtra("newsid", newid);

        // applock is always forwarded, defaulting to 1. ConfigResponseHandler reads it from
        // MainActivity's intent to decide whether to hide rl_huodong.
        intent.putExtra("applock", PreferenceHelper.ins().getIntShareData("applock",1));


        startActivity(intent);

        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

    Handler mHandler = new SplashHandler(this);

    /**
     * In debug builds, auto_dev takes priority over auto_istest, and either test setup loads the
     * ad config directly. The production addresses, used as the debug fallback and in every
     * release build, first request the start host config through HostConfigCallback.
     */
    final void setMoveHost(){
        if (AppUtils.debugEnabled) {
            if (PreferenceHelper.ins().getBooleanShareData("auto_dev",false)) {
                ServerAddressManager.DEFAULT_BASE_ADDRESS = "http://login-test.alpha.example/";
                ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME = "http://api-test.alpha.example/";
                ServerAddressManager.PAY_HOM_PATH = "http://pay-test.alpha.example/";
                loadAdConfig();
            }else if (PreferenceHelper.ins().getBooleanShareData("auto_istest",false)) {
                ServerAddressManager.DEFAULT_BASE_ADDRESS = "http://login-test.beta.example/";
                ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME = "http://api-test.beta.example/";
                ServerAddressManager.PAY_HOM_PATH = "http://pay-test.beta.example/";
                loadAdConfig();
            } else {
                ServerAddressManager.DEFAULT_BASE_ADDRESS = "http://login.service.example/";
                ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME = "http://api.service.example/";
                ServerAddressManager.PAY_HOM_PATH = "http://pay.service.example/";
                API_Host.ins().getStartDHost("SplashActivity", true, new HostConfigCallback(this));
            }
        }else {
            ServerAddressManager.DEFAULT_BASE_ADDRESS = "http://login.service.example/";
            ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME = "http://api.service.example/";
            ServerAddressManager.PAY_HOM_PATH = "http://pay.service.example/";
            API_Host.ins().getStartDHost("SplashActivity", true, new HostConfigCallback(this));
        }
        // Runs on every branch, copying the chosen game base address into a static field in the
        // videocache package.
        com.jeffmony.videocache.f.a_2.a = ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME;
    }
}
