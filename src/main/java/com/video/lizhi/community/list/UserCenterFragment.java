/*
 * Builds the personal center screen: either a login prompt or the signed-in profile with invite
 * code, gold and balance, plus a banner pager, a grid of menu entries and an ad slot. onCreateView
 * inflates the layout once and runs initViews, which wires click handlers, fills the menu,
 * registers for events 4097 and 32774 and requests user data. refreshUserView redraws the
 * login-dependent parts from UserManager and AppUtils.dispatchInfo, while onResume requests user
 * data again, loads the ad and sets the menu badges. Helper objects for the banner handler, the
 * user-data callback, menu clicks, events and login replies are each built with this fragment as
 * their argument.
 */
package com.video.lizhi.community.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.BannerPagerAdapter;
import com.video.lizhi.adapter2.UserCenterAdapter;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.user.activity.FriendContributionActivity;
import com.video.lizhi.future.user.activity.InviteActivity;
import com.video.lizhi.future.user.activity.WelfareCentreActivity;
import com.video.lizhi.future.user.activity.WelfareEarningsListActivity;
import com.video.lizhi.future.user.activity.WithdrawDispositActivity;
import com.video.lizhi.future.view.RoundedAuthImageView;
import com.video.lizhi.server.api.API_Stting;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.UserDataCall;
import com.video.lizhi.usercenter.activity.AboutActivity;
import com.video.lizhi.usercenter.activity.BindPhoneActivity;
import com.video.lizhi.usercenter.activity.UserSettingActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADUserCenterUtils;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.UMLoginUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, and onDestroy
     * clears it along with the other view references.
     */
    View rootView;
    View infoView;//已登录
    RoundedAuthImageView avatarView;
    TextView nicknameView;//已登录
    View loginEntryView;//未登录
    private View wxLoginView, qqLoginView, phoneLoginView;//登录方式
    private TextView loginTextView;
    private ImageView adImageView;
    private View titleView;
    ViewPager bannerPager;
    private TextView inviteCodeView;//邀请码
    private TextView goldView;//金币
    private TextView moneyView;//余额
    private FrameLayout adContainer;
    private ScrollView scrollView;
    int currentPage;
    private WrapRecyclerView itemsRecycler;
    UserCenterAdapter itemsAdapter;
    /**
     * Backing list handed to UserCenterAdapter; it is filled before the adapter is created, and
     * later changes go through the adapter's addItem and removeItem.
     */
    private ArrayList<String> menuItems = new ArrayList<>();
    private UMLoginUtil loginUtil;
    final private int requestQqLogin = 1001, requestWxLogin = 1002;

    /**
     * 页面处理
     */

    @Override
    public void onClick(View v) {
        // Every view that initViews registers with this fragment is routed here by id, and most
        // entries send a logged-out user to LoginActivity instead of their target screen.
        switch (v.getId()) {
            case R.id.user_welfare:
                if (UserManager.ins().isLogin()) {
                    startActivity(new Intent(getActivity(), WelfareCentreActivity.class));
                    //福利中心总入口曝光点击
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "usercenter");
                    UMUpLog.upLog(getActivity(), "enter_welfarecenter", map);
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.iv_phone:
                startLoginActivity();
                break;
            // The QQ and WeChat entries need a network; without one a toast is shown and the
            // method returns before showing loading or saving a login type. The saved types 2 and
            // 3 are the same values that thirdLogin2 maps to "qq" and "wechat".
            case R.id.iv_qq:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.showBottomToast(this.getResources().getString(R.string.no_net));
                    return;
                }
                AppUtils.isFullScreen = false;
                AppLogger.d("登录QQ");
                showLoading();
                UserManager.ins().saveLoginType(2);
                break;
            case R.id.iv_wx:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.showBottomToast(this.getResources().getString(R.string.no_net));
                    return;
                }
                AppUtils.isFullScreen = false;
                showLoading();
                UserManager.ins().saveLoginType(3);
                break;
            case R.id.tv_look_users://查看贡献用户
                if (UserManager.ins().isLogin()) {
                    this.startActivity(new Intent(getActivity(), FriendContributionActivity.class));
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            // Withdrawal needs both a login and a bound phone number; an empty mobile shows a
            // toast and opens BindPhoneActivity instead.
            case R.id.tv_deposit_record:
                if (!UserManager.ins().isLogin()) {
                    LoginActivity.start(getActivity());
                } else {
                    if (TextUtils.isEmpty(UserManager.ins().getLoginUser().getMobile())) {
                        ToastUtil.showBottomToast("请先绑定手机号");
                        BindPhoneActivity.start(getActivity(), false);
                    } else {
                        //福利提现入口
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "usercenter");
                        UMUpLog.upLog(getActivity(), "GOTO_WELFARE_DEPOSIT", map);
                        startActivity(new Intent(getActivity(), WithdrawDispositActivity.class));
                    }
                }
                break;
            case R.id.ll_welfare_textroot_click:
                if (!UserManager.ins().isLogin()) {
                    LoginActivity.start(getActivity());
                } else {
                    this.startActivity(new Intent(getActivity(), WelfareEarningsListActivity.class));
                }
                break;
            case R.id.user_about:
                AboutActivity.start(getActivity());
                UMUpLog.upLog(getActivity(), "click_user_regard");
                break;
            case R.id.ll_fz://复制邀请码
                if (!UserManager.ins().isLogin()) {//未登录状态
                    LoginActivity.start(getActivity());
                } else {
                    //复制邀请码
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "usercenter");
                    UMUpLog.upLog(getActivity(), "copy_invite_code", map);
                    TextFormatUtil.copyToClipboard(getActivity(),
                            "" + UserManager.ins().loginUser.getCode());
                    ToastUtil.showBottomToast("复制成功，快去邀请好友叭~");
                    DialogUtils.copyInvidCode(getActivity(), true, new PrivacyCallbackAdapter(this));
                }
                break;
            // The avatar opens login only for a logged-out user, and the profile row opens
            // settings only for a logged-in one; otherwise each tap does nothing.
            case R.id.user_icon:
                if (!UserManager.ins().isLogin()) {
                    startLoginActivity();
                }
                break;
            case R.id.usercenter_info_no_login:
                startLoginActivity();
                break;
            case R.id.usercenter_info:
                if (UserManager.ins().isLogin()) {
                    UserSettingActivity.startActivity(getContext());
                    UMUpLog.upLog(getActivity(), "user_setting");
                }
                break;
            case R.id.ll_yaoqing:
                if (!UserManager.ins().isLogin()) {
                    LoginActivity.start(getActivity());
                } else {
                    //邀请好友入口
                    startActivity(new Intent(getActivity(), InviteActivity.class));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "usercenter");
                    UMUpLog.upLog(getActivity(), "enter_invitefriends", map);
                }
                break;
        }

    }

    private void startLoginActivity() {
        LoginActivity.start(getContext());
    }

    /**
     * 刷新用户界面
     */
    final void refreshUserView() {
        DisparkInfo dispatchInfo = AppUtils.dispatchInfo;
        if (!UserManager.ins().isLogin()) {
            loginEntryView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
        } else {
            loginEntryView.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
        }
        if (UserManager.ins() != null && UserManager.ins().isLogin()) {
            BitmapLoader.ins().loadSpecilImage(getContext(), UserManager.ins().getHeadpic(),
                    R.drawable.ic_def_avatar, avatarView.getIv_avatar());
            avatarView.setAuthStatus(
                    UserManager.ins().getFirm_finish(),
                    UserManager.ins().getIdcard_finish());
            nicknameView.setText(
                    UserManager.ins().getNickname());

        } else {
            //恢复默认头像
            avatarView.getIv_avatar().setImageResource(R.drawable.ic_def_avatar);
            avatarView.setAuthStatus(0, 0);
        }
        /**
         * @desc 未登录时显示默认数据
         */
        if (!UserManager.ins().isLogin()) {
            inviteCodeView.setText("");
            goldView.setText("0");
            moneyView.setText("0");
        } else {
            // Without dispatch info, a logged-in user has the invite, gold and banner rows hidden,
            // and the early return skips the banner section below. A logged-out user still reaches
            // that section, where a null dispatchInfo hides the banner.
            if (dispatchInfo == null) {
                rootView.findViewById(R.id.ll_fz).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_gold_root).setVisibility(View.GONE);
                rootView.findViewById(R.id.vp_us_center).setVisibility(View.GONE);
                return;
            }
            // When is_task is 1, the invite and gold rows are shown and filled, and the banner
            // pager is made visible again; otherwise all three are hidden.
            if (dispatchInfo.getIs_task() == 1) {
                rootView.findViewById(R.id.ll_fz).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_gold_root).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.vp_us_center).setVisibility(View.GONE);
                //邀请码显示模块
                String code = UserManager.ins().getLoginUser().getCode();
                String gold = UserManager.ins().getLoginUser().getGold();
                String money = UserManager.ins().getLoginUser().getMoney();
                bannerPager.setVisibility(View.VISIBLE);

                inviteCodeView.setText("我的邀请码:" + code);
                goldView.setText(gold);
                moneyView.setText(money);
            } else {
                rootView.findViewById(R.id.ll_fz).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_gold_root).setVisibility(View.GONE);
                rootView.findViewById(R.id.vp_us_center).setVisibility(View.GONE);
            }
        }
        /**
         * @desc 处理banner页面
         */
        if (dispatchInfo == null || dispatchInfo.getPlate_image() == null || dispatchInfo.getPlate_image().size() <= 0) {
            bannerPager.setVisibility(View.GONE);
        } else { //载入banner页面
            // The height keeps a 75:350 ratio to the screen width minus 25dp, in integer math: for
            // a 1080px width where 25dp is 75px, (1080 - 75) * 75 / 350 = 75375 / 350 = 215px.
            bannerPager.getLayoutParams().height = (AppUtils.getScreenWidth() - DeviceUtil.dipToPixel(25, getActivity())) * 75 / 350;
            bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), dispatchInfo.getPlate_image()));
            bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, dispatchInfo));

            // Page 1 is shown without animation, then message bannerScrollWhat is posted to
            // bannerHandler after 3000 ms.
            bannerPager.setCurrentItem(1, false);
            bannerHandler.sendEmptyMessageDelayed(bannerScrollWhat, 3000);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same rootView, so initViews and the login helper are set up only
        // once until onDestroy clears rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_center, null);
            initViews();
            initLoginUtil();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes the two event ids that initViews added, then drops the view references held in
        // fields.
        super.onDestroy();
        EventManager.getInstance().removeListener(4097, eventListener);
        EventManager.getInstance().removeListener(32774, eventListener);
        rootView = null;
        infoView = null;
        avatarView = null;
        loginEntryView = null;
        nicknameView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // User data is requested again on every resume, and the result goes to userDataCallback.
        AppUtils.refreshUserInfo(userDataCallback);
        hideLoading();
        loadUserAd();
        emptyHook();
        AppLogger.d("onResume");
        // The community entry gets a badge when AppUtils.selectedPosition is above 0, and the
        // host's iv_redio dot follows it. The cast requires this fragment to be hosted by
        // MainActivity.
        if (AppUtils.selectedPosition > 0) {
            itemsAdapter.showBadge("求片社区");
            if (((MainActivity) getActivity()).iv_redio != null) {
                ((MainActivity) getActivity()).iv_redio.setVisibility(View.VISIBLE);
            }
        } else {
            itemsAdapter.hideBadge("求片社区");
            if (((MainActivity) getActivity()).iv_redio != null) {
                ((MainActivity) getActivity()).iv_redio.setVisibility(View.GONE);
            }
        }
        // The badges for 天天赚钱 and 借钱中心 stay until their preference flags lanren_red and
        // jieqian_red become true.
        if (!PreferenceHelper.ins().getBooleanShareData("lanren_red", false)) {
            itemsAdapter.showBadge("天天赚钱");
        } else {
            itemsAdapter.hideBadge("天天赚钱");
        }
        if (!PreferenceHelper.ins().getBooleanShareData("jieqian_red", false)) {
            itemsAdapter.showBadge("借钱中心");
        } else {
            itemsAdapter.hideBadge("借钱中心");
        }
        // When applock is 1, which is also the default when unset, the loan badge is hidden
        // whatever its flag, and the group entry is removed.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            itemsAdapter.hideBadge("借钱中心");
            itemsAdapter.removeItem("Potato交流群");
        }
    }

    /**
     * 加载个人中心广告
     */
    private void loadUserAd() {
        // Ads load only when applock is not 1. An adtype of "1" picks the GDT loader and any other
        // non-empty value picks the CSJ loader, both drawing into adContainer; a missing user
        // entry or an empty adtype loads nothing.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
            TvADEntry.UserBean user = TvADEntry.loadADInfo().getUser();
            if (user != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getUser().getAdtype())) {
                if (TextUtils.equals("1", user.getAdtype())) {
                    ADUserCenterUtils.ins().loadUserGDTAD(getContext(), adContainer);
                } else {
                    ADUserCenterUtils.ins().loadUserCSJAD(getContext(), adContainer);
                }
            }
        }
    }



    private void initLoginUtil() {
        loginUtil = new UMLoginUtil(getActivity());
    }

    public void initViews() {
        adImageView = rootView.findViewById(R.id.normal_ad);
        titleView = rootView.findViewById(R.id.view_title);
        rootView.findViewById(R.id.user_welfare).setOnClickListener(this);
        // The title spacer takes the status bar height, so content starts below it.
        titleView.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity());
        scrollView = rootView.findViewById(R.id.overscrollview);
        adContainer = rootView.findViewById(R.id.fl_ad);
        rootView.findViewById(R.id.ll_welfare_textroot_click).setOnClickListener(this);//福利收益入口
        rootView.findViewById(R.id.tv_look_users).setOnClickListener(this);//查看贡献用户入口
        rootView.findViewById(R.id.tv_deposit_record).setOnClickListener(this);//提现记录入口
        rootView.findViewById(R.id.ll_yaoqing).setOnClickListener(this);//邀请好友入口

        itemsRecycler = rootView.findViewById(R.id.user_itims);
        itemsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The shared list in AppUtils takes precedence. Without it, the nine defaults are added
        // only when applock is 1, so for any other value the menu starts empty.
        if (AppUtils.stringList != null) {
            menuItems.addAll(AppUtils.stringList);
        } else {
            if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
                menuItems.add("观看历史");
                menuItems.add("我的下载");
                menuItems.add("我的收藏");
                menuItems.add("求片社区");
                menuItems.add("系统设置");
                menuItems.add("意见反馈");
                menuItems.add("Potato交流群");
                menuItems.add("借钱中心");
                menuItems.add("天天赚钱");
            }
        }
        itemsAdapter = new UserCenterAdapter(getActivity(), menuItems, itemClickListener);
        itemsRecycler.setAdapter(itemsAdapter);
        rootView.findViewById(R.id.ll_fz).setOnClickListener(this);//复制邀请码
        inviteCodeView = rootView.findViewById(R.id.tv_yqm);
        goldView = rootView.findViewById(R.id.tv_gold);
        moneyView = rootView.findViewById(R.id.tv_money);
        bannerPager = rootView.findViewById(R.id.vp_us_center);

        loginEntryView = rootView.findViewById(R.id.usercenter_info_no_login);
        loginEntryView.setOnClickListener(this);
        // The loan entry is added only when ad_jq exists with show equal to 1; any missing link in
        // that chain removes the entry.
        if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getAd_jq() != null && TvADEntry.loadADInfo().getAd_jq().getShow() == 1) {
            itemsAdapter.addItem("借钱中心");
        } else {
            itemsAdapter.removeItem("借钱中心");
            if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
                itemsAdapter.removeItem("借钱中心");
            }
        }

        infoView = rootView.findViewById(R.id.usercenter_info);
        infoView.setOnClickListener(this);
        //登录按钮初始化
        phoneLoginView = rootView.findViewById(R.id.iv_phone);
        qqLoginView = rootView.findViewById(R.id.iv_qq);
        wxLoginView = rootView.findViewById(R.id.iv_wx);
        phoneLoginView.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);
        wxLoginView.setOnClickListener(this);
        loginTextView = rootView.findViewById(R.id.tv_login_conetnt);
        loginTextView.setOnLongClickListener(new LongPressListener(this));
        // The same rule applies to 天天赚钱, which depends on ad_lr being present with show equal to
        // 1.
        if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getAd_lr() != null && TvADEntry.loadADInfo().getAd_lr().getShow() == 1) {
            itemsAdapter.addItem("天天赚钱");
        } else {
            itemsAdapter.removeItem("天天赚钱");
        }
        avatarView = rootView.findViewById(R.id.user_icon);
        nicknameView = rootView.findViewById(R.id.user_name);
        // Both ids go to the same eventListener and are removed again in onDestroy.
        EventManager.getInstance().addListener(4097, eventListener);
        EventManager.getInstance().addListener(32774, eventListener);
        ImageView iv_bg = rootView.findViewById(R.id.iv_bg);
        ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
        // The background covers the status bar plus 200dp; for example, a 72px status bar at
        // density 3 gives 72 + 600 = 672px.
        params.height = AppUtils.getStatusBarHeight(getActivity()) + DeviceUtil.dipToPixel(200, getActivity());
        iv_bg.setLayoutParams(params);
        params.height = AppUtils.getStatusBarHeight(getActivity()) + DeviceUtil.dipToPixel(200, getActivity());
        iv_bg.setLayoutParams(params);


        AppUtils.refreshUserInfo(userDataCallback);

        // Requests group info tagged with this fragment's name, and QqGroupResponse handles the
        // reply.
        API_Stting.ins().getQq("UserCenterFragment", new QqGroupResponse(this));


        // This runs last, so when applock is 1 these two entries are removed even if the defaults
        // or the ad_lr check above added them.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            itemsAdapter.removeItem("天天赚钱");
            itemsAdapter.removeItem("求片社区");
        }
    }

    private void emptyHook() {
    }


    private final String tag = "UserCenterFragment";
    /**
     * Message code that refreshUserView posts to bannerHandler with a 3000 ms delay.
     */
    private final int bannerScrollWhat = 1021;

    /**
     * These fields are initialised when the fragment object is constructed, before onCreateView,
     * so initViews can already pass itemClickListener, userDataCallback and eventListener.
     */
    Handler bannerHandler = new BannerScrollHandler(this);

    UserDataCall userDataCallback = new UserInfoRefreshCallback(this);

    UserCenterAdapter.UserCenterListener itemClickListener = new MenuItemClickHandler(this);

    private EventListener eventListener = new AppEventListener(this);

    /**
     * 三方登录处理
     */
    private void thirdLogin2(final String id, final int type, final String token) {
        // Type 2 maps to "qq", type 3 to "wechat" and any other value to an empty string. That
        // name is sent with the id and token, and LoginResponse handles the reply.
        String openid = type == 2 ? "qq" : type == 3 ? "wechat" : "";
        API_User.ins().thirdLogin("UserCenterFragment", id, token, openid, new LoginResponse(this));
    }

}
