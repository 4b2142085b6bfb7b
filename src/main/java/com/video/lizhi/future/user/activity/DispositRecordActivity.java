/*
 * Shows WelfareRecordInfo.List rows fetched with API_User.getOrderlist. initView finds the views
 * and builds a WelfareRecordAdapter over the datas list. It also gives this activity to
 * DispositRecordLoadMoreListener and DispositRecordRefreshListener. initData then requests page
 * pager with an empty first argument and sends the reply to DispositRecordCallback, which also
 * holds this activity.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.WelfareRecordAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.WelfareRecordInfo;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.Utils;

import java.util.ArrayList;

public class DispositRecordActivity extends BaseActivity {

    /**
     * Page number sent with the order-list request; it starts at 1, so initData asks for the first
     * page.
     */
    int pager=1;

    TextView tv_title_money;
    View data_null;
    ArrayList<WelfareRecordInfo.List> datas=new ArrayList<>();
    WelfareRecordAdapter withdrawDepositAdapter;
    LoadMoreRecycleViewContainer load_more;
    PtrClassicFrameLayout refresh_layout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_record;
    }


    @Override
    public void initData() {
        super.initData();
        // stringResponseCallback is a field initializer, so it already exists by the time this
        // request is made.
        API_User.ins().getOrderlist("",pager,stringResponseCallback);
    }

    WrapRecyclerView wrl_record_list;
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setImmersiveStatusBar(this,true);
        wrl_record_list=findViewById(R.id.wrl_record_list);
        wrl_record_list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.his_back).setOnClickListener(this);
        tv_title_money=findViewById(R.id.tv_title_money);
        data_null=findViewById(R.id.data_null);
        load_more=findViewById(R.id.load_more);
        load_more.a(8);
        load_more.setAutoLoadMore(true);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        load_more.a(true, true);
        refresh_layout=findViewById(R.id.refresh_layout);
        refresh_layout.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout.b(true);
        load_more.setLoadMoreHandler(new DispositRecordLoadMoreListener(this));
        refresh_layout.setPtrHandler(new DispositRecordRefreshListener(this));
        withdrawDepositAdapter=new WelfareRecordAdapter(this,datas);
        wrl_record_list.setAdapter(withdrawDepositAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button is handled here; other clicks go no further than
        // BaseActivity.onClick.
        if(v.getId()==R.id.his_back){
            Utils.finish(this);
        }
    }

    /**
     * Created when the activity object is constructed, before initView has found any views, with a
     * reference back to this activity.
     */
    HttpCallback stringResponseCallback=new DispositRecordCallback(this);

}
