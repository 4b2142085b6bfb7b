/*
 * City picker screen. It sets up an ExpandableListView and, while building its views, fires a
 * request through API_Common and shows a loading dialog. The response goes to a CityListResponse
 * created with this activity. groupString and childString are public lists for group names and the
 * cities under each group. The back icon is handled by ModifyAddressBackClick.
 */
package com.video.lizhi.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_Common;
import com.video.lizhi.server.entry.CityBean;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

/**
 * 选择城市
 */
public class UserModifyAddressActivity extends BaseActivity {
    private String TAG = "UserModifyAddressActivity";
    private String myAddress = "";

    ExpandableListView rv_community;

    public ArrayList<String> groupString = new ArrayList<>();
    public ArrayList<ArrayList<CityBean>> childString = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserModifyAddressActivity.class));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
       rv_community = findViewById(R.id.rv_community);
       // Turns off dividers, uses a transparent cache colour hint and hides the default group
       // expand indicator.
       rv_community. setDivider(null);
        rv_community.setCacheColorHint(0);
         rv_community.setGroupIndicator(null);
        getCitys();
        findViewById(R.id.ic_back).setOnClickListener(new ModifyAddressBackClick(this));
        // Light status bar styling is applied only when the system is not in dark mode.
        if(!AppUtils.isDarkMode(this)){
            StatusBarUtil.setLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    private void getCitys(){
        API_Common.ins().payAliOrder(TAG,cityCallBack);
        // The loading dialog is shown after the request is sent.
        showLoadingDialog();
    }
    /**
     * An instance field initializer, so it is set during construction, before initView calls
     * getCitys and passes it on.
     */
    HttpCallback cityCallBack  = new CityListResponse(this);
}
