/*
 * Shows the invite-friends screen: the user's invite code, share and copy actions, a panel opened
 * by the invite button or by copying the code, and a friend contribution list. initData requests
 * the invite data with InviteInfoCallback, passing this activity. Every wired view reports clicks
 * to onClick, which switches on the view id. title and activities_that are never assigned in this
 * class. The face-to-face and copy-link actions check title for null and do nothing while it is
 * unset.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.FriendContributionAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.FriendInviteListInfo;
import com.video.lizhi.server.entry.FriendListInfo;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.CustomShareUtils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteActivity extends BaseActivity {

    private TextView tv_yaoqingma;
    private View v_dismiss, tv_dismiss;

    /**
     * These fields are package-visible, and nothing in this class sets their content.
     */
    TextView tv_jilei, tv_huoyue, tv_yuji, tv_shiji;
    View data_null;

    FriendContributionAdapter welffareListAdapter;
    /**
     * Handed to the adapter at creation; this class never adds rows to it.
     */
    ArrayList<FriendListInfo.List> dates = new ArrayList<>();
    private WrapRecyclerView wrl_users_list;

    ImageView iv_bg;

    /**
     * Stays null until assigned from outside this class, which is why the face-to-face and
     * copy-link clicks test it first.
     */
    FriendInviteListInfo.Title title;
    /**
     * Rule text for the regulation dialog; it may still be null when guize is clicked.
     */
    String activities_that;

    @Override
    public void initView() {
        super.initView();
        // Dark status bar icons and a white status bar are applied only outside dark mode.
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setDarkStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        findViewById(R.id.his_back).setOnClickListener(this);
        findViewById(R.id.tv_look_users).setOnClickListener(this);
        wrl_users_list = findViewById(R.id.wrl_users_list);
        wrl_users_list.setLayoutManager(new LinearLayoutManager(this));
        iv_bg = findViewById(R.id.iv_bg);
        ImageView iv_yq_btn = findViewById(R.id.iv_yq_btn);
        iv_yq_btn.setOnClickListener(this);
        tv_jilei = findViewById(R.id.tv_jilei);
        tv_huoyue = findViewById(R.id.tv_huoyue);
        tv_yuji = findViewById(R.id.tv_yuji);
        tv_shiji = findViewById(R.id.tv_shiji);
        data_null = findViewById(R.id.data_null);
        findViewById(R.id.ll_ewm).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_fzlj).setOnClickListener(this);
        // The cast expects the invite button's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) iv_yq_btn.getBackground();
        drawable.start();
        findViewById(R.id.guize).setOnClickListener(this);
        findViewById(R.id.tv_fuzhi).setOnClickListener(this);
        tv_yaoqingma = findViewById(R.id.tv_yaoqingma);
        // The invite code is read once here from the logged-in user and is not refreshed later.
        tv_yaoqingma.setText("我的邀请码:" + UserManager.ins().getLoginUser().getCode());
        v_dismiss = findViewById(R.id.v_dismiss);
        tv_dismiss = findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(this);
        v_dismiss.setOnClickListener(this);
        welffareListAdapter = new FriendContributionAdapter(this, dates);
        wrl_users_list.setAdapter(welffareListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
        super.initData();
        // The request is tagged "InviteActivity" and sent with the current uid.
        API_User.ins().getInvitefriends("InviteActivity", UserManager.ins().getUid(), new InviteInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dismiss view and dismiss text both hide the panel, while the invite button and
        // copy-code both show it.
        switch (v.getId()) {
            case R.id.his_back:
                Utils.finish(this);
                break;
            case R.id.tv_look_users:
                startActivity(new Intent(this, FriendContributionActivity.class));
                break;
            case R.id.v_dismiss:
            case R.id.tv_dismiss:
                v_dismiss.setVisibility(View.GONE);
                tv_dismiss.setVisibility(View.GONE);
                break;
            case R.id.guize:

                DialogUtils.showRegulation(this, activities_that);
                break;
            case R.id.ll_ewm://面对面扫码邀请
                if (title != null) {
                    // Passes the face-to-face image as "img" and the share link as "face" to the
                    // scan screen, then logs the click with type invite.
                    Intent intent = new Intent(this, FaceToFaceScanAQRCodeActivity.class);
                    intent.putExtra("img", title.getFace_to_face_img());
                    intent.putExtra("face", title.getShare_links());
                    startActivity(intent);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "invite");
                    UMUpLog.upLog(this, "click_mianduimian_yaoqing", params);
                }
                break;
            case R.id.iv_yq_btn://放置面板
                v_dismiss.setVisibility(View.VISIBLE);
                tv_dismiss.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_qq://分享QQ
                // QQ and WeChat sharing read share_info from the logged-in user on each click and
                // build a share helper with its title, description, image and URL. Each channel
                // logs its own event name.
                User.Share shareInfo = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils qqShare = new CustomShareUtils(this, shareInfo.getShare_title(), shareInfo.getShare_desc(), shareInfo.getShare_image(), shareInfo.getShare_url());
                qqShare.shares(MySuperPlayerView.shareType.QQ);

                HashMap<String, String> paramsQQ = new HashMap<>();
                paramsQQ.put("type", "invite");
                UMUpLog.upLog(this, "click_share_qq_for_welfare", paramsQQ);
                break;
            case R.id.ll_wx://分享微信
                User.Share shareInfoWx = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils wxShare = new CustomShareUtils(this, shareInfoWx.getShare_title(), shareInfoWx.getShare_desc(), shareInfoWx.getShare_image(), shareInfoWx.getShare_url());
                wxShare.shares(MySuperPlayerView.shareType.WX);

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("type", "invite");
                UMUpLog.upLog(this, "click_share_wx_for_welfare", map2);
                break;
            case R.id.ll_fzlj://复制链接
                if (title != null) {
                    HashMap<String, String> map3 = new HashMap<>();
                    map3.put("type", "invite");
                    UMUpLog.upLog(this, "click_copy_url", map3);

                    TextFormatUtil.copyToClipboard(this, title.getShare_links() + "");
                    ToastUtil.showBottomToast("复制成功，快去发送给小伙伴们一起赚钱吧！");
                }
                break;
            case R.id.tv_fuzhi://复制邀请码
                // Copying the code also opens the panel, as the invite button does, before logging
                // the event and copying.
                v_dismiss.setVisibility(View.VISIBLE);
                tv_dismiss.setVisibility(View.VISIBLE);
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "invite");
                UMUpLog.upLog(this, "copy_invite_code", map);

                TextFormatUtil.copyToClipboard(this, UserManager.ins().loginUser.getCode() + "");
                ToastUtil.showBottomToast("复制成功，快去邀请好友叭~");
                break;
        }
    }
}
