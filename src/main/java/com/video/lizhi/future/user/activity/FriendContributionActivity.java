/*
 * Shows the logged-in user's invited friends as a paged list, with pull-to-refresh and automatic
 * load-more. Every request goes to API_User.getInvitefriendsList with the string
 * "FriendContributionActivity", the current user's uid and a page number. All results go to the
 * single FriendContributionCallback. The dates list behind FriendContributionAdapter and the
 * summary TextViews are held here, and the page counter is shared by refresh and load-more.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.FriendListInfo;
import com.video.lizhi.adapter2.FriendContributionAdapter;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;

public class FriendContributionActivity extends BaseActivity implements LoadMoreHandler, PtrHandler {

    TextView tv_jilei, tv_huoyue, tv_yuji, tv_shiji;
    View data_null;

    LoadMoreRecycleViewContainer load_more;
    PtrClassicFrameLayout refresh_layout;
    FriendContributionAdapter welffareListAdapter;
    private WrapRecyclerView wrl_users_list;
    ArrayList<FriendListInfo.List> dates = new ArrayList<FriendListInfo.List>();


    @Override
    protected int getLayoutId() {
        return R.layout.friend_contribution_list;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // A refresh may start whenever wrl_users_list is at its top; no other condition applies.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, wrl_users_list, header);
    }

    @Override
    public void initData() {
        super.initData();

        // The first load asks for page 1 with a literal rather than the page field; it expects a
        // logged-in user, because the uid comes straight from UserManager.ins().getLoginUser().
        API_User.ins().getInvitefriendsList("FriendContributionActivity", UserManager.ins().getLoginUser().getUid(), 1, stringResponseCallback);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkText(this, true);
        findViewById(R.id.his_back).setOnClickListener(this);
        tv_jilei = findViewById(R.id.tv_jilei);
        tv_huoyue = findViewById(R.id.tv_huoyue);
        tv_yuji = findViewById(R.id.tv_yuji);
        tv_shiji = findViewById(R.id.tv_shiji);
        load_more = findViewById(R.id.load_more);
        load_more.useDefaultFooter(8);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout.disableWhenHorizontalMove(true);
        refresh_layout.setPtrHandler(this);

        data_null = findViewById(R.id.data_null);
        wrl_users_list = findViewById(R.id.wrl_users_list);
        wrl_users_list.setLayoutManager(new LinearLayoutManager(this));
        welffareListAdapter = new FriendContributionAdapter(this, dates);
        wrl_users_list.setAdapter(welffareListAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.his_back:
                // The back button goes through Utils.finish instead of calling finish directly.
                Utils.finish(this);
                break;
        }

    }

    /**
     * Next page to request; it starts at 1, matching the page the initial load asks for.
     */
    int page = 1;

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // page is incremented before the call, so the first load-more after the initial page asks
        // for page 2.
        page++;
        API_User.ins().getInvitefriendsList("FriendContributionActivity", UserManager.ins().getLoginUser().getUid(), page, stringResponseCallback);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Refresh returns to page 1, so the next load-more asks for page 2 again.
        page = 1;
        API_User.ins().getInvitefriendsList("FriendContributionActivity", UserManager.ins().getLoginUser().getUid(), page, stringResponseCallback);
    }

    /**
     * Created along with the activity object, before initData runs, so the first request already
     * has a callback; every page and refresh response is routed to it.
     */
    HttpCallback stringResponseCallback = new FriendContributionCallback(this);

}
