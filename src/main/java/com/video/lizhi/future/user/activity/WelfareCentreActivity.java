/*
 * Shows a task and invitation screen. initView points every clickable view at this activity's
 * onClick and binds a TaskAdapter to the infos list. Each onResume asks API_User for the task
 * list, and WelfareTaskCallback handles the reply. onClick routes taps to QQ or WX sharing,
 * copying or showing an invite link, the earnings list, invite and rules screens, and hiding the
 * dismiss views. The link, image and rules buttons read goldHomListInfo and do nothing while it is
 * null, but the QQ and WX buttons read share data from the logged-in user.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.MaxCountLayoutManager;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.TaskAdapter;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.GoldHomListInfo;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.CustomShareUtils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

public class WelfareCentreActivity extends BaseActivity {
    private WrapRecyclerView wrclTaskListView;
    ArrayList<GoldHomListInfo.GoldHomInfo> infos = new ArrayList<>();
    TaskAdapter welffareTaskAdapter;
    /**
     * Holds the server data for the invite link, images and rules. Nothing in this file assigns
     * it, and onClick checks it for null before each use.
     */
    GoldHomListInfo goldHomListInfo;
    TextView tv_gold, tv_money;
    ImageView iv_tt_img;
    View tv_dismiss, v_dismiss;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_centre;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Light status bar styling is applied only outside dark mode; in dark mode the default bar
        // is kept.
        if (!AppUtils.isDarkMode(this)) {
            //设置状态栏样式
            StatusBarUtil.setLightStatusBar(this, true);
            AppUtils.setStatusBarWhite(WelfareCentreActivity.this);
        }
        // Each listener is this activity, so every tap reaches onClick and is sorted there by view
        // id.
        findViewById(R.id.his_back).setOnClickListener(this);
        findViewById(R.id.rl_gold_root).setOnClickListener(this);
        findViewById(R.id.ll_ewm).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_fzlj).setOnClickListener(this);
        findViewById(R.id.tv_guize1).setOnClickListener(this);
        findViewById(R.id.ll_guize2).setOnClickListener(this);
        findViewById(R.id.rl_gold_money).setOnClickListener(this);
        v_dismiss = findViewById(R.id.v_dismiss);
        tv_dismiss = findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(this);
        v_dismiss.setOnClickListener(this);
        iv_tt_img = findViewById(R.id.iv_tt_img);
        iv_tt_img.setOnClickListener(this);
        tv_gold = findViewById(R.id.tv_gold);
        tv_money = findViewById(R.id.tv_money);
        // Sizes the banner to a 350:75 width-to-height ratio of the screen width less 25dp. With a
        // 1080px screen and 75px from dipToPixel: (1080 - 75) * 75 / 350 = 75375 / 350 = 215 after
        // integer division. Multiplying before dividing matters, since 75 / 350 alone is 0 in int
        // arithmetic.
        iv_tt_img.getLayoutParams().height = (AppUtils.getScreenWidth() - DeviceUtil.dipToPixel(25.0F, this)) * 75 / 350;
        wrclTaskListView = findViewById(R.id.wrcl_task_list);
        MaxCountLayoutManager maxCountLayoutManager = new MaxCountLayoutManager(this);
        maxCountLayoutManager.setMaxCount(100);
        wrclTaskListView.setLayoutManager(maxCountLayoutManager);
        welffareTaskAdapter = new TaskAdapter(this, infos, new TaskDialogCallback(this));
        wrclTaskListView.setAdapter(welffareTaskAdapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.his_back:
                Utils.finish(this);
                break;
            case R.id.ll_ewm://面对面扫码邀请
                if (goldHomListInfo != null) {
                    Intent asd = new Intent(this, FaceToFaceScanAQRCodeActivity.class);
                    // The face-to-face image goes under the key img and the share link under face,
                    // and the receiving screen must read those same keys.
                    asd.putExtra("img", goldHomListInfo.getFace_to_face_img());
                    asd.putExtra("face", goldHomListInfo.getShare_links());
                    startActivity(asd);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("type", "welfarecenter");
                    UMUpLog.upLog(this, "click_mianduimian_yaoqing", map);
                }
                break;
            case R.id.ll_fzlj://复制链接
                if (goldHomListInfo != null) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("type", "welfare");
                    UMUpLog.upLog(this, "click_copy_url", map);
                    TextFormatUtil.copyToClipboard(this, goldHomListInfo.getShare_links() + "");
                    ToastUtil.showBottomToast("复制成功，快去发送给小伙伴们一起赚钱吧！");
                }
                break;
            case R.id.ll_qq:
                // Share content comes from the logged-in user, not from goldHomListInfo, so these
                // two buttons act even before that field is set.
                User.Share qq_info = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils customShareUtils =new CustomShareUtils(this, qq_info.getShare_title(), qq_info.getShare_desc(), qq_info.getShare_image(), qq_info.getShare_url());
                customShareUtils.shares(MySuperPlayerView.shareType.QQ);
                // This map is declared at switch scope, not inside a block, so it stays in scope
                // for the later cases. That is why the WX case must use another name, map2.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "welfare");
                UMUpLog.upLog(this, "click_share_qq_for_welfare", map);
                break;
            case R.id.ll_wx:
                User.Share wx_info = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils customShareUtils2 = new CustomShareUtils(this, wx_info.getShare_title(), wx_info.getShare_desc(), wx_info.getShare_image(), wx_info.getShare_url());
                customShareUtils2.shares(MySuperPlayerView.shareType.WX);
                HashMap<String, String> map2 = new HashMap<String, String>();
                map2.put("type", "welfare");
                UMUpLog.upLog(this, "click_share_wx_for_welfare", map2);
                break;
            case R.id.rl_gold_root:
                // Opened with no type extra, the earnings screen starts on its gold tab.
                // rl_gold_money below adds type "1", and because that screen only tests the extra
                // for emptiness, any non-empty value opens its money tab.
                startActivity(new Intent(this, WelfareEarningsListActivity.class));
                break;
            case R.id.rl_gold_money:
                Intent aa = new Intent(this, WelfareEarningsListActivity.class);
                aa.putExtra("type", "1");
                startActivity(aa);
                break;
            case R.id.iv_tt_img:
                startActivity(new Intent(this, InviteActivity.class));
                HashMap<String, String> map4 = new HashMap<String, String>();
                map4.put("type", "welfarcenter");
                UMUpLog.upLog(this, "enter_invitefriends", map4);
                break;
            case R.id.tv_dismiss:
            case R.id.v_dismiss:
                v_dismiss.setVisibility(View.GONE);
                tv_dismiss.setVisibility(View.GONE);
                break;
            case R.id.tv_guize1:
                // The rules dialog opens only when there is non-empty hint text to show.
                if (goldHomListInfo != null && !TextUtils.isEmpty(goldHomListInfo.getActive_hint()))
                    DialogUtils.contentShowDialog(this, goldHomListInfo.getActive_hint());
                break;
            case R.id.ll_guize2:
                if (goldHomListInfo != null)
                    GeneralWebActivity.start(this, "活动规则", goldHomListInfo.getRule() + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refetches the task list on every return to the foreground, including after coming back
        // from any screen this one opens.
        super.onResume();
        API_User.ins().getTaskList("WelfareCentreActivity", UserManager.ins().getLoginUser().getUid(), stringResponseCallback);
    }

    /**
     * A field initializer runs during construction, so the callback exists before the first
     * onResume uses it even though it is written below.
     */
    HttpCallback stringResponseCallback = new WelfareTaskCallback(this);

}
