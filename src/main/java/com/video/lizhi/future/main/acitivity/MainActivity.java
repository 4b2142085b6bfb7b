/*
 * Runs the app's main tabbed screen: it builds a bottom tab host of fragments, wires taps on the
 * overlays, the corner ad and the history bar, and reacts to push-message extras in its launch
 * intent. The "applock" intent extra (default 1) picks the layout: 1 gives three tabs and hides
 * the tab host, any other value gives four tabs and turns on extra badges and the settings request
 * in partyLayer. initView fills the icon, title and fragment arrays that initData then turns into
 * tabs, so initView must run first. Shared state lives outside the class in PreferenceHelper
 * flags, TvADEntry.loadADInfo() and AppUtils, and onDestroy releases the receiver, handler
 * messages and event listener registered earlier. The package-private final methods are not called
 * from inside this class.
 */
package com.video.lizhi.future.main.acitivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.ALog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nextjoy.library.dialog.UpdataDialog;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.VersionUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.widget.MyFragmentTabHost;
import com.video.lizhi.future.user.activity.WelfareCentreActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.home.tabs.HomeFragment;
import com.video.lizhi.majia.LocalVideoFragment;
import com.video.lizhi.discover.DiscoverFragment;
import com.video.lizhi.community.list.UserCenterFragment;
import com.video.lizhi.home.feed.VideoTabFragment;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.api.API_Host;
import com.video.lizhi.server.api.API_Stting;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.AppSplashImageBean;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.UpdataBean;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.server.net.HeaderUtils;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.DowloadAPPDataDialog;
import com.video.lizhi.utils.DowloadError;
import com.video.lizhi.utils.DowloadSectionUtils;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.FileUtils;
import com.video.lizhi.utils.NetCallUtils.NetWorkChangReceiver;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ScreenShot;
import com.video.lizhi.utils.StorageUtils;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADTableScreenUtils;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.UMLoginUtil;
import com.video.lizhi.utils.views.dialog.ExitAppDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import jaygoo.library.m3u8downloader.bean.DownBean;

import org.json.JSONArray;

public class MainActivity extends BaseActivity {
    /**
     * tabIcons and tabTitles are indexed by tab position in getTabView, so each must hold at least
     * as many entries as mFragmentArray; initView sets all three together.
     */
    private int[] tabIcons;
    private String[] tabTitles;
    private String[] spl;
    /**
     * Message codes for mHandler: dowLoadDialog posts SHOW_DOWLOAD_DIALOG, dowloadRunVideo posts
     * CLOSE_START_TIME_TIER and showHisTier posts CLOSE_OUT_TIME_TIER.
     */
    private final int SHOW_DOWLOAD_DIALOG = 1201;
    private final int CLOSE_OUT_TIME_TIER = 1202;
    private final int CLOSE_START_TIME_TIER = 1203;
    private final int SHOW_NET_DIALOG = 1204;
    private final int SCRENN_IMG = 12412;
    /**
     * Set on the first showHisTier call, so the history bar is offered at most once per activity
     * instance.
     */
    private boolean isShowHistory = false;
    /**
     * Cleared when remove_bx is tapped, at the same moment the floating entry and the activity
     * view are hidden.
     */
    boolean isShowBx = true;
    MyFragmentTabHost mTabHost;
    private ImageView iv_main_bottom;
    private RelativeLayout rl_main_bottom;
    View rl_huodong;
    ImageView iv_main_01, iv_main_02, iv_main_03, iv_main_04, iv_main_05;
    TextView tv_main_01, tv_main_02, tv_main_03, tv_main_04, tv_main_05;
    String TAG = "MainActivity";
    /**
     * Set by checkVieson once it shows an update dialog, and read by chekLater to decide whether
     * to skip its request.
     */
    boolean upDateDialogIsShow = false;
    View user_srcoll_hit;
    boolean isDowLoadVideo = false;
    /**
     * Filled by onActivityResult and handed out by getPath; it stays null until a result arrives
     * with RESULT_OK.
     */
    Uri uri;
    AppSplashImageBean appInit_info;
    String stringShareData;
    DowloadAPPDataDialog dowloadAPPDataDialog;
    RelativeLayout ad_rel;
    ImageView ad_close;
    private ImageView ad_image;
    ScreenShot mScreenShot;
    private NetWorkChangReceiver netWorkChangReceiver;
    /**
     * Guards unregisterReceiver in onDestroy, so the receiver is only unregistered after
     * initNetCallBack has registered it.
     */
    private boolean isRegistered = false;
    View rl_his_video;
    private View remove_bx;
    /**
     * Makes initPoxyServer configure the cache at most once per instance.
     */
    private boolean isLoadServer = false;
    private MyFragmentTabHost.TabClickListener iTabClickListener;
    private ImageView iv_fls;
    RelativeLayout ad_jl;

    /**
     * Fragment classes in tab order; its length sets the tab count in initData, and its last index
     * marks the tab that carries the iv_redio and mine_redio badges.
     */
    private java.lang.Class[] mFragmentArray;

    /**
     * Static and touches no instance state, so it can be called without an activity; the result
     * goes to ShareInfoResponseCallback.
     */
    public static void getShraUrl() {
        API_AD.ins().getShraUrl("getShra", new ShareInfoResponseCallback());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // requestFeature must happen before the content view is set, which is why this runs in the
        // hook that precedes setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 让系统允许使用transitions
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // 启动效果
            getWindow().setEnterTransition(new Explode());
            // 推出效果
            getWindow().setExitTransition(new Explode());
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the system close animation is replaced by none.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        // The bottom-bar icons map to tab indices; iv_main_03 has no case here, so the fourth and
        // fifth icons select tabs 2 and 3.
        switch (view.getId()) {
            case R.id.iv_main_01:
                mTabHost.setCurrentTab(0);
                break;
            case R.id.iv_main_02:
                mTabHost.setCurrentTab(1);
                break;
            case R.id.iv_main_04:
                mTabHost.setCurrentTab(2);
                break;
            case R.id.iv_main_05:
                mTabHost.setCurrentTab(3);
                break;
            case R.id.iv_fls:
                // Acts only when the ad_lr entry exists and is flagged to show. The stored
                // "lanren_red" flag is the one getTabView checks before showing the mine_redio
                // badge.
                if ((TvADEntry.loadADInfo() != null) && (TvADEntry.loadADInfo().getAd_lr() != null) && (TvADEntry.loadADInfo().getAd_lr().getShow() == 1)) {
                    PreferenceHelper.ins().storeBooleanShareData("lanren_red", true);
                    PreferenceHelper.ins().commit();
                    EventManager.getInstance().dispatchEvent(2372, 0, 0, null);
                    UMUpLog.upLog(MainActivity.this,"ad_lanrenfuli");
                }
                break;
            case R.id.remove_bx:
                // rl_huodong is looked up in initBottomAndTopBg, so that method must have run
                // before this tap arrives.
                iv_fls.setVisibility(View.GONE);
                rl_huodong.setVisibility(View.GONE);
                isShowBx = false;
                break;
            case R.id.ad_close:
                // Disabling the close button stops a second tap from running this case again.
                ad_close.setEnabled(false);
                ad_rel.setVisibility(View.GONE);
                break;
            case R.id.ad_rel:
                // ClickUtil.isFastClick debounces repeated taps so only one web page opens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                java.util.Map<String, String> mapFeng = new HashMap<>();
                // getAd_jy() is read without a null check here; this relies on initRightBottomAd
                // showing ad_rel only after confirming ad_jy exists with show == 1.
                mapFeng.put("url", TvADEntry.loadADInfo().getAd_jy().getUrl());
                UMUpLog.upLog(MainActivity.this, "ad_main_click", mapFeng);
                GeneralWebActivity.start(MainActivity.this, "", TvADEntry.loadADInfo().getAd_jy().getUrl());
                break;
            case R.id.user_srcoll_hit:
                user_srcoll_hit.setVisibility(View.GONE);
                // The flag is persisted, so hiding the scroll hint is remembered across launches.
                PreferenceHelper.ins().storeBooleanShareData("user_srcoll_hit", true);
                PreferenceHelper.ins().commit();
                break;
            case R.id.iv_huodong:
                // Logged-out users are sent to LoginActivity rather than the welfare screen, and
                // the analytics event is only logged on the logged-in path.
                if (UserManager.ins().isLogin()) {
                    startActivity(new Intent(MainActivity.this, WelfareCentreActivity.class));
                    HashMap<String,String> map = new HashMap<>();
                    map.put("type","main");
                    UMUpLog.upLog(this,"enter_welfarecenter",map);
                } else {
                    LoginActivity.start(MainActivity.this);
                }
                break;
        }
    }

    public View getTabView(int position) {
        // Inflated with a null parent because the tab host attaches the view itself as the tab
        // indicator.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.cell_tab, null);
        TextView tv = view.findViewById(R.id.tv_title);
        ImageView img = view.findViewById(R.id.iv_tab_icon);
        ImageView main_lv = view.findViewById(R.id.main_lv);
        view.findViewById(R.id.rl_root);

        // Only the last tab keeps a reference to iv_redio; initData later shows it when
        // AppUtils.redPointCount is above zero.
        if (position == mFragmentArray.length - 1) {
            iv_redio = view.findViewById(R.id.iv_redio);
        }
        //判断审核状态显示绿色开关
        if (getIntent().getIntExtra("applock", 1) != 1) {
            main_lv.setVisibility(View.GONE);
            if (position == mFragmentArray.length - 1) {
                mine_redio = view.findViewById(R.id.mine_redio);
                mine_redio.setVisibility(View.GONE);

                // The badge needs ad_lr and ad_jq to exist, then either ad_lr shows and
                // "lanren_red" is unset, or ad_jq shows and "jieqian_red" is unset. Example:
                // ad_lr.show = 1 with lanren_red false gives a visible badge; after the iv_fls tap
                // stores lanren_red, it stays hidden unless the ad_jq branch holds.
                if ((TvADEntry.loadADInfo() != null) && (TvADEntry.loadADInfo().getAd_lr() != null) && TvADEntry.loadADInfo().getAd_jq() != null && ((TvADEntry.loadADInfo().getAd_lr().getShow() == 1 && !PreferenceHelper.ins().getBooleanShareData("lanren_red", false)) || TvADEntry.loadADInfo().getAd_jq().getShow() == 1 && !PreferenceHelper.ins().getBooleanShareData("jieqian_red", false))) {
                    mine_redio.setVisibility(View.VISIBLE);
                }
            }
        } else {
            main_lv.setVisibility(View.GONE);
        }

        // The second tab gets the nine_redio badge until the "ninered" preference is stored as
        // true.
        if (position == 1) {
            nine_redio = view.findViewById(R.id.nine_redio);
            if (!PreferenceHelper.ins().getBooleanShareData("ninered", false)) {
                nine_redio.setVisibility(View.VISIBLE);
            }
        }
        // position indexes both arrays directly, so they must be at least as long as
        // mFragmentArray.
        tv.setText(tabTitles[position]);
        img.setImageResource(tabIcons[position]);
        return view;
    }

    /**
     * These badge views are assigned while getTabView builds the matching tab and stay null until
     * then.
     */
    public View nine_redio;
    public View mine_redio;
    public View iv_redio;

    /**
     * Content id read from the launch intent in initView; initData opens its detail page when it
     * is non-empty.
     */
    private String newsid;

    @Override
    public void initData() {
        // Needs initView to have already set mFragmentArray, tabTitles and tabIcons, and
        // mTabHost.setup to have run.
        int count = mFragmentArray.length;
        for (int i = 0; i < count; i++) {
            // Each tab's tag is its title string, and its indicator is the custom view built by
            // getTabView.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, mFragmentArray[i], null);
        }
        // A missing "applock" extra counts as 1, so by default the tabs are added but the bar is
        // hidden.
        if (getIntent().getIntExtra("applock", 1) == 1) {
            mTabHost.setVisibility(View.GONE);
        }
        mTabHost.getTabWidget().setDividerDrawable(R.color.transparent);
        mTabHost.setOnTabChangedListener(new BottomTabChangeListener(this));
        // TVParticularsActivity opens on top as soon as the tabs exist.
        if (!TextUtils.isEmpty(newsid)) {
            TVParticularsActivity.instens(MainActivity.this, newsid);
        }
        // The timestamp is passed in seconds; its formatted day string is compared against the
        // stored one, so the check below passes once per day value.
        String today = TimeUtil.formatDay(System.currentTimeMillis() / 1000);
        AppLogger.d("yyyyMMdd", today);
        // 每天首次进入时检查通知权限
        if (!TextUtils.equals(today, PreferenceHelper.ins().getStringShareData("yyyyMMdd", ""))) {
            // Today is stored before the prompt, so a second launch on the same day skips
            // initNotify even when the dialog was dismissed without action.
            PreferenceHelper.ins().storeShareStringData("yyyyMMdd", today);
            PreferenceHelper.ins().commit();
            AppLogger.logTag("yyyyMMdd", new Object[]{today});
            initNotify();
        }
        // iv_redio is only non-null once the last tab has been built, hence the null check.
        if (AppUtils.redPointCount > 0) {
            if (iv_redio != null) {
                iv_redio.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // The key here is "newsid"; push handling in checkIsNotify reads a different extra,
        // "newId".
        newsid = getIntent().getStringExtra("newsid");
        // loadADInfo() is dereferenced directly here, while other callers in this class check it
        // for null first.
        TvADEntry.LockScreenBean lockscreen = TvADEntry.loadADInfo().getLockscreen();
        if (lockscreen != null) {
            lockscreen.getAdtype();
        }
        // Default 1 picks the three-tab set: LocalVideoFragment, HomeFragment, UserCenterFragment;
        // any other value gives four tabs with VideoTabFragment and DiscoverFragment.
        if (getIntent().getIntExtra("applock", 1) == 1) {
            tabIcons = new int[]{R.drawable.tab_match_selector, R.drawable.tab_home_selector, R.drawable.tab_user_selector};

            tabTitles = getResources().getStringArray(R.array.tab_titles_majia);
            mFragmentArray = new java.lang.Class[]{LocalVideoFragment.class, HomeFragment.class, UserCenterFragment.class};
        } else {
            tabIcons = new int[]{R.drawable.tab_match_selector, R.drawable.tab_shua_selector, R.drawable.tab_rank_selector, R.drawable.tab_user_selector};
            tabTitles = getResources().getStringArray(R.array.tab_titles);
            mFragmentArray = new java.lang.Class[]{VideoTabFragment.class, HomeFragment.class, DiscoverFragment.class, UserCenterFragment.class};
        }
        StatusBarUtil.setLightMode(MainActivity.this, true);
        iv_fls = findViewById(R.id.iv_fls);
        Glide.with(this)
                .load(R.drawable.lrfls_ico)
                .into(iv_fls);
        iv_fls.setOnClickListener(this);
        remove_bx = findViewById(R.id.remove_bx);
        remove_bx.setOnClickListener(this);
        user_srcoll_hit = findViewById(R.id.user_srcoll_hit);
        user_srcoll_hit.setOnClickListener(this);
        rl_his_video = findViewById(R.id.rl_his_video);
        mTabHost = findViewById(R.id.tabhost);
        // Binds the tab host to the support fragment manager and the rl_content container; this
        // precedes the addTab calls in initData.
        mTabHost.setup(MainActivity.this, getSupportFragmentManager(), R.id.rl_content);
        iTabClickListener = new MainTabClickListener(this);
        mTabHost.setTabClickListener(iTabClickListener);
        // eventListener is a field built at construction, so it already exists here; onDestroy
        // removes it again with EvtRunManager.Companion.delect.
        EvtRunManager.Companion.startEvent(eventListener);

        // Registers the M3U8 download callback field with the downloader's shared instance.
        jaygoo.library.m3u8downloader.p.c().a(onM3U8DownloadListener);
        DowloadError.setDowloadOnError(MainActivity.this);
        initNetCallBack();
        StatusBarUtil.init(this);
        getShraUrl();
        // Any exception from starting AppUtils.appServices is swallowed, so a failure there does
        // not stop the rest of initView.
        try {
            AppUtils.appServices.start();
        }catch (java.lang.Exception e){}
        checkIsNotify();
        initPushCity();
        initFeedBack();
        initRightBottomAd();
        initNsLive();
        initLanRenFL();
        // StartupThread runs off the main thread with a reference to this activity.
        new StartupThread(this).start();
        // The preference key appends today's date to "tvad_table", so the table-plaque ad loads at
        // most once per day; the flag is saved before loading, so a failed load is not retried
        // that day.
        if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getTable_plaque() != null) {
            if (!PreferenceHelper.ins().getBooleanShareData("tvad_table" + TimeUtil.formatDay(System.currentTimeMillis() / 1000), false)) {
                PreferenceHelper.ins().storeBooleanShareData("tvad_table" + TimeUtil.formatDay(System.currentTimeMillis() / 1000), true);
                PreferenceHelper.ins().commit();
                // An adtype of exactly "1" picks loadGDTTableScreen; any other value, including
                // null, falls to loadCSJTableScreen.
                if (TextUtils.equals("1", TvADEntry.loadADInfo().getTable_plaque().getAdtype())) {
                    ADTableScreenUtils.ins().loadGDTTableScreen(MainActivity.this);
                } else {
                    ADTableScreenUtils.ins().loadCSJTableScreen(MainActivity.this);
                }
            }
        }

    }

    private void initLanRenFL() {
        if (AppUtils.debugEnabled) {//测试版本
            if (TextUtils.equals(getPackageName(), "com.video.lizhi")) {

            }
        } else {//正式版本
            if (TextUtils.equals(getPackageName(), "com.video.lizhi")) {

            }
        }
    }

    private void initNetCallBack() {
        // Listens for Wi-Fi state, network state and connectivity change broadcasts with one
        // receiver.
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, filter);
        // Recorded so onDestroy only unregisters a receiver that was registered, since
        // unregistering one that was not throws IllegalArgumentException.
        isRegistered = true;
    }

    private void initNotify() {
        // Uses the "applock" value stored in preferences, not the intent extra, and prompts only
        // when notifications are disabled for the app.
        if (!PhoneInfoUtil.isNotificationEnabled(this) && PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
            // show() comes first because the AlertDialog installs its own layout when shown; the
            // setContentView below would otherwise be overwritten.
            dialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Sizes the dialog window to the full display, so the notification prompt covers the
            // screen.
            params.width = size.x;
            params.height = size.y;
            window.setAttributes(params);
            window.setContentView(R.layout.cell_notivity);
            ImageView open_notify = window.findViewById(R.id.open_notify);
            ImageView close_notify = window.findViewById(R.id.close_notify);
            // One button opens the notification settings path, the other dismisses this dialog.
            open_notify.setOnClickListener(new NotificationSettingClickListener(this));
            close_notify.setOnClickListener(new DismissDialogClickListener(this, dialog));
        }
    }

    private void initNsLive() {
    }

    public void reStartActivity() {
        // Relaunches with the same intent, so extras such as "applock" and "newsid" carry over;
        // both transitions are suppressed.
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    private void initPushCity() {
    }

    private void checkIsNotify() {
        // Only intents with a non-empty "msgType" extra are treated as push taps.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msgType"))) {
            String msgType = getIntent().getStringExtra("msgType");
            try {
                // Both variables read the same "isTraceup" extra; one is logged as the show name,
                // the other only decides the follow-up label.
                String traceupShowTV = getIntent().getStringExtra("isTraceup");
                String praseType = getIntent().getStringExtra("isTraceup");
                Map<String, String> push_map = new HashMap<>();
                // Builds the analytics payload; a msgType outside "1" to "4" logs "click_push_bar"
                // with an empty map.
                switch (msgType) {
                    case "1":
                        push_map.put("push_type", msgType + "_暂无处理");
                        break;
                    case "2":
                        push_map.put("push_type", msgType + "_web页");
                        break;
                    case "3":
                        push_map.put("push_type", msgType + "_暂无处理");
                        break;
                    case "4":
                        push_map.put("push_type", msgType + "_播放页");
                        // A non-empty "isTraceup" overwrites the "push_type" value set just above
                        // with the follow-up variant.
                        if (!TextUtils.isEmpty(praseType)) {
                            push_map.put("push_type", msgType + "_播放页_追更");
                        }
                        push_map.put("push_news_name", traceupShowTV);
                        break;
                }
                // Any exception while logging is swallowed, so the navigation switch below still
                // runs.
                UMUpLog.upLog(MainActivity.this, "click_push_bar", push_map);
            } catch (java.lang.Exception e) {
            }
            // Only types "2" and "4" navigate: "2" opens "linkUrl" in the web page, "4" opens the
            // detail page for "newId"; each only when that extra is non-empty.
            switch (msgType) {
                case "1":
                    break;
                case "2":
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("linkUrl"))) {
                        GeneralWebActivity.start(MainActivity.this, "", getIntent().getStringExtra("linkUrl"));
                    }
                    break;
                case "3":
                    break;
                case "4":
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("newId"))) {
                        TVParticularsActivity.instens(MainActivity.this, getIntent().getStringExtra("newId"));
                    }

                    break;
            }
        }

    }

    private void initFeedBack() {
    }

    private void initRightBottomAd() {
        ad_rel = findViewById(R.id.ad_rel);
        ad_image = findViewById(R.id.ad_image);
        ad_close = findViewById(R.id.ad_close);
        ad_close.setOnClickListener(this);
        ad_rel.setOnClickListener(this);
        // The corner ad shows only when loadADInfo, its ad_jy entry, and show == 1 all hold;
        // otherwise it is hidden, which keeps the ad_rel click case unreachable.
        if ((TvADEntry.loadADInfo() != null) && (TvADEntry.loadADInfo().getAd_jy() != null) && TvADEntry.loadADInfo().getAd_jy().getShow() == 1) {
            ad_rel.setVisibility(View.VISIBLE);
            // Loads the ad image and logs a show event with the target URL.
            BitmapLoader.ins().loadImage(MainActivity.this, TvADEntry.loadADInfo().getAd_jy().getImg(), ad_image);
            java.util.Map<String, String> mapFeng = new HashMap<>();
            mapFeng.put("url", TvADEntry.loadADInfo().getAd_jy().getUrl());
            UMUpLog.upLog(MainActivity.this, "ad_main_show", mapFeng);
        } else {
            ad_rel.setVisibility(View.GONE);
        }
    }

    final void initWebView() {
        ad_jl = findViewById(R.id.AD_JL);
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // AD_JL layer are consumed instead of reaching views beneath it.
        ad_jl.setOnClickListener(null);
        // Stored in a static field, so the Aria callbacks below forward to whichever instance
        // created it last.
        dowloadSectionUtils = new DowloadSectionUtils(this);
        // Registers this activity with Aria; the @DownloadGroup methods below are only delivered
        // after this call.
        Aria.download(this).register();
        ((ImageView) findViewById(R.id.image)).setOnClickListener(this);
        try {
            // Any exception, including a null loadADInfo, is swallowed, so the hei5 request is
            // simply skipped.
            if (TvADEntry.loadADInfo().getHei5() != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getHei5().getUrl())) {
                HttpUtils.getKouLing(this, TvADEntry.loadADInfo().getHei5().getUrl(), null);
            }
        } catch (java.lang.Exception e) {
        }
    }

    //执行截图
    final void initScreenUtils() {
        // isScreenFlag starts false and nothing in this class sets it, so this early return only
        // applies if it is set elsewhere.
        if (isScreenFlag) {
            return;
        }
        boolean Permission = false;//获取内存读写权限
        PackageManager localPackageManager = this.getPackageManager();
        boolean wc;
        boolean rc;
        // Both storage permissions are checked as already granted through PackageManager.
        wc = localPackageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        rc = localPackageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", this.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        AppLogger.d("打印权限是否存在--" + wc + "--" + rc);
        if (wc && rc) {
            Permission = true;
        }
        // The AndPermission request runs only when both checks passed;
        // ScreenShotPermissionListener then gets the granted callback.
        if (Permission) {
            com.yanzhenjie.permission.AndPermission.with(MainActivity.this)
                    .runtime()
                    .permission(mPermissionList)
                    .onGranted(new ScreenShotPermissionListener(MainActivity.this))
                    .start();
        }
    }

    /**
     * Built at construction with a reference to this activity, before initView registers it.
     */
    private EventListener eventListener = new MainMessageHandler(this);

    public void dowLoadDialog() {
        // Posts SHOW_DOWLOAD_DIALOG to mHandler after a 200 ms delay rather than showing the
        // dialog at once.
        mHandler.sendEmptyMessageDelayed(SHOW_DOWLOAD_DIALOG, 200);
    }

    public void dowloadAPApp(String url) {
        // Kept in a field so dowloadAdCall can later call clean() on this same dialog.
        dowloadAPPDataDialog = new DowloadAPPDataDialog(this, url);
    }

    /**
     * Static, so it outlives the activity instance and is shared by all instances; it stays null
     * until initWebView runs.
     */
    public static DowloadSectionUtils dowloadSectionUtils;
    ArrayList<String> scrennImag = new ArrayList<>();
    /**
     * Handles the SHOW_DOWLOAD_DIALOG and timer messages; it holds this activity.
     */
    Handler mHandler = new MainActivityHandler(this);
    HttpCallback getuserinfo = new UserInfoResponseCallback(this);

    /**
     * Joins lines without separators, so a stream holding "ab\ncd" returns "abcd"; an empty stream
     * returns "". Bytes are decoded with the platform default charset.
     */
    public static String inputStream2Str(java.io.InputStream is) throws java.io.IOException {
        java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(is));
        try {
            java.lang.StringBuffer sb = new java.lang.StringBuffer();
            java.lang.String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            return sb.toString();
        } finally {
            // Closing the reader also closes the given stream, even when readLine throws.
            br.close();
        }
    }

    /**
     * Registered in initView with the m3u8 downloader; M3u8DownloadCallback holds this activity.
     */
    private jaygoo.library.m3u8downloader.v onM3U8DownloadListener = new M3u8DownloadCallback(this);

    final void initFengxing(DisparkInfo disparkInfo) {
        // Whichever branch runs, AppUtils.dispatchInfo ends up replaced by the argument.
        DisparkInfo dispatchInfo = AppUtils.dispatchInfo;
        if (dispatchInfo != null && !TextUtils.isEmpty(dispatchInfo.getAuth_code())) {

        } else {
            if (!TextUtils.isEmpty(disparkInfo.getAuth_code())) {
                disparkInfo.getAuth_code();
            }
        }
        AppUtils.dispatchInfo = disparkInfo;
    }

    final void initCopyDownloadFolder() {
        try {
            // && short-circuits: the copy into the getCacheDirectory location is attempted only
            // when the source folder exists, and the delete below only runs when the copy returns
            // true.
            if (new File(StorageUtils.getTrueCacheDirectory(this).getPath() + "/m3u8Downloader").exists()
                    && CopyFolderUtils.copyFolder(StorageUtils.getTrueCacheDirectory(this).getPath() + "/m3u8Downloader",
                    StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Downloader")) {
                // The source folder is deleted only after a successful copy, and the delete result
                // is logged; any exception stops the move quietly.
                AppLogger.logTag("download1111", new Object[]{"isDeleteSuccess="
                        + CopyFolderUtils.DeleteFolder(StorageUtils.getTrueCacheDirectory(this).getPath() + "/m3u8Downloader")});
            }
        } catch (java.lang.Exception e) {
        }
    }

    private boolean isScreenFlag = false;

    /**
     * The two storage permissions that initScreenUtils requests through AndPermission.
     */
    private String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any requestCode is accepted; the returned data URI is kept only when
        // HeaderUtils.getIsPermission holds and the result is RESULT_OK.
        if (HeaderUtils.getIsPermission(MainActivity.this)) {
            if (resultCode == RESULT_OK) {
                uri = data.getData();
            }
        }

    }

    final void initUserDeal() {
        // Requests the update info under this activity's TAG with UpdateResponseHandler.
        API_Stting.ins().Updata(TAG, new UpdateResponseHandler(this));
    }

    /**
     * 签到弹窗
     */
    AlertDialog alertDialog;

    /**
     * 更新应用弹窗
     */
    final void checkVieson(UpdataBean updataBean) {
        // A null bean does nothing. An already showing alertDialog also blocks the update dialog,
        // so two prompts never stack.
        if (updataBean != null) {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            boolean isForceUpdate = false;
            if (updataBean.getForce_update() == 1) {
                isForceUpdate = true;
            }
            String strVersion = updataBean.getVersion();
            String strVersionCode = updataBean.getVersion_code();
            String strIntro = updataBean.getIntro();
            String strDownloadUrl = updataBean.getDownload_url();
            // A version that is not a plain integer becomes "0", so the parseInt calls below
            // cannot throw. Example: "1.2.0" becomes "0", while "12" stays 12.
            try {
                Integer.parseInt(strVersion);
            } catch (java.lang.Exception ex) {
                strVersion = "0";
            }
            AppLogger.log("打印当前版本" + VersionUtil.getVersionCode(MainActivity.this) + "打印最新版本" + Integer.parseInt(strVersion) + "是否强更" + updataBean.getForce_update());
            // Only a server version above the installed version code shows the dialog. Example:
            // installed 10 and server "12" gives a prompt; server "10" gives none.
            if (VersionUtil.getVersionCode(MainActivity.this) < Integer.parseInt(strVersion)) {
                UpdataDialog dialog = new UpdataDialog(this, strDownloadUrl);
                // With force_update == 1 the dialog ignores the back key and outside taps.
                if (isForceUpdate) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                } else {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                }
                dialog.setTextDes(strIntro, strVersionCode);
                dialog.setButton1(new UpdateDialogNoopListener(this));
                // The second button gets the force flag and the dialog reference, so its listener
                // can decide whether to dismiss.
                dialog.setButton2(isForceUpdate, new UpdateDialogDismissListener(this, dialog, isForceUpdate));
                dialog.setOnDismissListener(new PartyLayerDismissListener(this));
                dialog.getWindow().setWindowAnimations(R.style.mydialog);
                dialog.show();
                // Set only after the dialog is shown; chekLater reads it.
                upDateDialogIsShow = true;
            }
        }
    }

    /**
     * 后台数据
     */
    final void chekLater() {
        // When an update dialog was shown, the request goes out only if the sign-in dialog is
        // currently showing. Example: update shown and alertDialog null means return; no update
        // shown means request.
        if (upDateDialogIsShow) {
            if (!(alertDialog != null && alertDialog.isShowing())) {
                return;
            }
        }
        API_User.ins().getlater(TAG, new LaterInfoResponseCallback(this));
    }

    final void dowloadAdCall() {
        // Nothing to clean until dowloadAPApp has created the dialog.
        if (dowloadAPPDataDialog != null) {
            dowloadAPPDataDialog.clean();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A showing sign-in dialog is cancelled and rebuilt once the user is logged in, so the
        // dialog on screen is one built in the logged-in state.
        if (alertDialog != null && alertDialog.isShowing()) {
            if (UserManager.ins().isLogin()) {
                alertDialog.cancel();
                alertDialog = DialogUtils.partySignInDialog(MainActivity.this);
            }
        }
        // Dark mode switches the status bar light mode off so its content stays readable.
        if (AppUtils.isDarkMode(this)) {
            StatusBarUtil.setLightMode(this, false);
        } else {
            StatusBarUtil.setLightMode(this, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super is only called with a non-null bundle.
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Message codes on handler, the NgHostHandler; onDestroy removes any pending ones.
     */
    private final int POST_CHECK_URI = 1005;
    private final int MSG_UPDATE_LINE_IP = 1006;

    /**
     * Returns the last URI stored by onActivityResult, or null.
     */
    public Uri getPath() {
        return uri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScreenShot != null) {
            mScreenShot.unregister();
        }
        // Checked because unregistering a receiver that was never registered throws.
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver);
        }
        // Removes queued NgHostHandler messages so they do not run against a destroyed activity.
        handler.removeMessages(POST_CHECK_URI);
        handler.removeMessages(MSG_UPDATE_LINE_IP);
        // Undoes the EvtRunManager registration made in initView.
        EvtRunManager.Companion.delect(eventListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog and returns true, which consumes the key so the default back
        // handling never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitAppDialogFragment.newInstance(new ExitAppQueryListener(this)).show(getSupportFragmentManager(), "exit");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void dowloadRunVideo() {
        // Removing first leaves exactly one CLOSE_START_TIME_TIER message queued, even after
        // repeated calls.
        mHandler.removeMessages(CLOSE_START_TIME_TIER);
        mHandler.sendEmptyMessage(CLOSE_START_TIME_TIER);
        // DownloadCheckTask runs on a new thread with a reference to this activity.
        new Thread(new DownloadCheckTask(this)).start();
    }

    /**
     * 加载网络配置
     */
    final void initNGHost() {
        // Requests the host config under this activity's TAG; NgConfigResponseHandler gets the
        // result.
        API_Host.ins().getNGHost(TAG, new NgConfigResponseHandler(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Broadcasts event 2355 to EventManager listeners each time the activity restarts.
        EventManager.getInstance().dispatchEvent(2355, 0, 0, null);
        // Reruns the history bar scroll animation from 0 to the bar's height, the reverse of the
        // start and end values used in showHisTier.
        if (rl_his_video.getVisibility() == View.VISIBLE) {
            AnimatorUtis.showScrollAnimation(rl_his_video, 0, rl_his_video.getHeight(), null);
        }
        AppLogger.d("mainmain", "onRestart");
    }

    public void getAppInfo() {
        // getAppInfo and partyLayer hit the same settings API under the "UserCenterFragment" tag
        // but give the result to different callbacks.
        API_User.ins().getSettingApi("UserCenterFragment", new ConfigResponseHandler(this));
    }

    final void partyLayer() {
        // Skipped under the default applock value of 1, so only the four-tab setup sends this
        // request.
        if (getIntent().getIntExtra("applock", 1) == 1) {
            return;
        }
        API_User.ins().getSettingApi("UserCenterFragment", new DisparkResponseCallback(this));
    }

    final void outToken() throws Exception {
        // Removes the social login authorization, broadcasts event 32774, then logs the user out;
        // deleteAuth can throw, in which case the later steps do not run.
        new UMLoginUtil(this).deleteAuth();
        EventManager.getInstance().dispatchEvent(32774, 0, 0, null);
        UserManager.ins().logout(this);
    }

    final void setDowloadType() {
        // Status 2 is reset to 0 and the whole list, including unchanged entries, is written back
        // through DLUtils.
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        // 下载中的任务重置为未开始
        for (DownBean bean : downLoadInfo) {
            if (bean.getStatus() == 2) {
                bean.setStatus(0);
            }
        }
        DLUtils.ins().setDownLoadInfo(downLoadInfo);
    }

    int host_index = 0;

    /**
     * Target of the POST_CHECK_URI and MSG_UPDATE_LINE_IP removals in onDestroy.
     */
    Handler handler = new NgHostHandler(this);
    private int num = 0;
    JSONArray array = null;


    final void initPoxyServer() {
        // The flag is set before any work, so even a failed run is not retried on this instance.
        if (!isLoadServer) {
            isLoadServer = true;
            final java.io.File httpCacheDir = com.jeffmony.videocache.f.g.a(MainActivity.this);
            AppLogger.d("获取流存放地址");
            // mkdir creates only the last directory, so the parent must already exist.
            if (!httpCacheDir.exists()) {
                httpCacheDir.mkdir();
            }
            //清空文件夹数据
            FileUtils.deleteAllInDir(httpCacheDir);
            // The literals evaluate to 60,000, 60,000 and 172,800,000, the last kept in long
            // arithmetic by the L suffix; the final argument is Integer.MIN_VALUE as a long.
            com.jeffmony.videocache.j.a_2 builder = new com.jeffmony.videocache.j.a_2().a(httpCacheDir.getAbsolutePath()).a(60 * 1000).c(60 * 1000).a(3600L * 48 * 1000).b(-2147483648L);
            com.jeffmony.videocache.j.a().a(builder.a());
        }
    }

    /**
     * Aria delivers these annotated callbacks only after the register call in initWebView; each
     * forwards to the shared dowloadSectionUtils.
     */
    @DownloadGroup.onSubTaskFail
    void onSubTaskFail(DownloadGroupTask groupTask, DownloadEntity entity) {
        AppLogger.d("D回调C");
        // Null until initWebView has run, so callbacks before that are dropped.
        if (dowloadSectionUtils != null) {
            dowloadSectionUtils.onError(groupTask, entity);
        }
    }

    @DownloadGroup.onTaskFail
    void taskFail(DownloadGroupTask task, Exception e) {
        // A failed group task is only logged here; nothing is forwarded.
        ALog.d(TAG, ALog.getExceptionString(e));
    }

    @DownloadGroup.onTaskRunning
    protected void running(DownloadGroupTask task) {
        AppLogger.d("D回调A" + task.getPercent());
        if (dowloadSectionUtils != null) {
            dowloadSectionUtils.running(task);
        }
    }

    @DownloadGroup.onTaskComplete
    protected void taskComplete(DownloadGroupTask task) {
        AppLogger.d("D回调B");
        if (dowloadSectionUtils != null) {
            dowloadSectionUtils.taskComplete(task);
        }
    }

    /**
     * The custom bottom bar shows only when stored splash JSON exists, the stored applock is not
     * 1, is_show == 1, and every image and color field is non-empty; every other case hides
     * rl_main_bottom.
     */
    final void initBottomAndTopBg() {
        iv_main_bottom = findViewById(R.id.iv_main_bottom);
        rl_main_bottom = findViewById(R.id.rl_main_bottom);
        rl_huodong = findViewById(R.id.rl_huodong);
        tv_main_01 = findViewById(R.id.tv_main_01);
        tv_main_02 = findViewById(R.id.tv_main_02);
        tv_main_03 = findViewById(R.id.tv_main_03);
        tv_main_04 = findViewById(R.id.tv_main_04);
        tv_main_05 = findViewById(R.id.tv_main_05);
        iv_main_01 = findViewById(R.id.iv_main_01);
        iv_main_02 = findViewById(R.id.iv_main_02);
        iv_main_03 = findViewById(R.id.iv_main_03);
        iv_main_04 = findViewById(R.id.iv_main_04);
        iv_main_05 = findViewById(R.id.iv_main_05);
        stringShareData = PreferenceHelper.ins().getStringShareData("splash_image_result", "");
        // Reads the applock value from preferences, like initNotify, not from the intent.
        if (!TextUtils.isEmpty(stringShareData) && PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
            appInit_info = new Gson().fromJson(stringShareData, AppSplashImageBean.class);
            if (appInit_info.getIs_show() == 1) {
                if (!TextUtils.isEmpty(appInit_info.getDynamic_main_bottom_bg())) {
                    if (!TextUtils.isEmpty(appInit_info.getDynamic_main_bottom_bg())) {
                        if (!TextUtils.isEmpty(appInit_info.getDynamic_icon1_select())) {
                            if (!TextUtils.isEmpty(appInit_info.getDynamic_icon2_normal())) {
                                if (!TextUtils.isEmpty(appInit_info.getDynamic_icon3_select())) {
                                    if (!TextUtils.isEmpty(appInit_info.getDynamic_icon4_normal())) {
                                        if (!TextUtils.isEmpty(appInit_info.getDynamic_icon5_normal())) {
                                            if (!TextUtils.isEmpty(appInit_info.getDynamic_main_bottom_textcolor_select())) {
                                                if (!TextUtils.isEmpty(appInit_info.getDynamic_main_bottom_textcolor_nor())) {
                                                    // Icons 1 and 3 use their "select" images and the
                                                    // others their "normal" images; only the first label
                                                    // gets the selected color.
                                                    rl_main_bottom.setVisibility(View.VISIBLE);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_main_bottom_bg(), iv_main_bottom);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_icon1_select(), iv_main_01);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_icon2_normal(), iv_main_02);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_icon3_select(), iv_main_03);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_icon4_normal(), iv_main_04);
                                                    BitmapLoader.ins().loadImage(this, appInit_info.getDynamic_icon5_normal(), iv_main_05);
                                                    // Both color strings must be in a form
                                                    // Color.parseColor accepts, such as "#RRGGBB"; any
                                                    // other string makes it throw
                                                    // IllegalArgumentException.
                                                    tv_main_01.setTextColor(Color.parseColor(appInit_info.getDynamic_main_bottom_textcolor_select()));
                                                    tv_main_02.setTextColor(Color.parseColor(appInit_info.getDynamic_main_bottom_textcolor_nor()));
                                                    tv_main_03.setTextColor(Color.parseColor(appInit_info.getDynamic_main_bottom_textcolor_nor()));
                                                    tv_main_04.setTextColor(Color.parseColor(appInit_info.getDynamic_main_bottom_textcolor_nor()));
                                                    tv_main_05.setTextColor(Color.parseColor(appInit_info.getDynamic_main_bottom_textcolor_nor()));
                                                    iv_main_01.setOnClickListener(this);
                                                    iv_main_02.setOnClickListener(this);
                                                    iv_main_03.setOnClickListener(this);
                                                    iv_main_04.setOnClickListener(this);
                                                    iv_main_05.setOnClickListener(this);
                                                } else {
                                                    rl_main_bottom.setVisibility(View.GONE);
                                                }
                                            } else {
                                                rl_main_bottom.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rl_main_bottom.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_main_bottom.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_main_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                rl_main_bottom.setVisibility(View.GONE);
                            }
                        } else {
                            rl_main_bottom.setVisibility(View.GONE);
                        }
                    } else {
                        rl_main_bottom.setVisibility(View.GONE);
                    }
                } else {
                    rl_main_bottom.setVisibility(View.GONE);
                }
            } else {
                rl_main_bottom.setVisibility(View.GONE);
            }
        } else {
            rl_main_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 显示历史记录
     */
    final void showHisTier() {
        // Runs once per instance; the flag is set even when no last video exists.
        if (!isShowHistory) {
            isShowHistory = true;
            View iv_close = findViewById(R.id.iv_close);
            TextView tv_title_fil = findViewById(R.id.tv_title_fil);
            TextView tv_timer = findViewById(R.id.tv_timer);
            // Needs a last watched video with a non-empty title; otherwise the bar is hidden.
            VideoModel lastPlay = AppUtils.getLastWatchedVideo();
            if (lastPlay != null && !TextUtils.isEmpty(lastPlay.getTitle())) {
                String title = lastPlay.getTitle();
                AppLogger.d("打印历史记录数据" + title + "--" + lastPlay.getNews_id());
                // pl_id is zero-based and must parse as an integer. Example: title "X" with pl_id
                // "2" gives 继续观看《X》 第3集.
                tv_title_fil.setText("继续观看《" + title + "》 " + "第" + (Integer.parseInt(lastPlay.getPl_id()) + 1) + "集");
                // getCurrent must parse as a long before TimeUtil.formatDuration formats it.
                tv_timer.setText("上次看到 " + TimeUtil.formatDuration(Long.parseLong(lastPlay.getCurrent())));
                rl_his_video.setVisibility(View.VISIBLE);
                // Slides the bar in from 50 dp converted to pixels down to 0.
                AnimatorUtis.showScrollAnimation(rl_his_video, DeviceUtil.dipToPixel(50f, this), 0, null);
                // CLOSE_OUT_TIME_TIER goes to mHandler after 6,000 ms to take the bar away
                // automatically.
                mHandler.sendEmptyMessageDelayed(CLOSE_OUT_TIME_TIER, 6 * 1000);
                iv_close.setOnClickListener(new HistoryHideClickListener(this));
                rl_his_video.setOnClickListener(new HistoryItemClickListener(this, lastPlay));
            } else {
                rl_his_video.setVisibility(View.GONE);
            }
        }
    }

}
