/*
 * Shows the user's bill history in two tabs, gold (bill type "1") and money (bill type "2"). Each
 * tab has its own list, EarningsAdapter, pull-to-refresh layout, load-more container and page
 * counter. initView finds and styles the views and picks the starting tab from the type extra.
 * initData then attaches the refresh and load-more handlers and requests page 1 of both bills,
 * with replies going to goldCallback and moneyCallback. Tapping a tab header swaps which set of
 * views is visible and sets showType, which onRestart reads to refetch page 1 of the visible tab
 * only. The header also shows cached balances and leads to the withdrawal and invitation screens.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.EarningsAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.WelfareEarningsInfo;
import com.video.lizhi.usercenter.activity.BindPhoneActivity;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

public class WelfareEarningsListActivity extends BaseActivity {

    TextView tv_gold, tv_money, tv_huilv;
    View data_null;
    private View tv_yaoqing;
    WrapRecyclerView wrlGoldLst, wrlMoneyLst;
    PtrClassicFrameLayout refresh_layout_gold, refresh_layout_money;
    LoadMoreRecycleViewContainer load_more_gold, load_more_money;
    EarningsAdapter goldAdapter, moneyAdapter;
    /**
     * Both tab branches in initView and onClick set it, and onRestart reads it to decide which
     * bill to reload.
     */
    int showType=1;/**1：全部金币收益，2：全部零花收益*/
    private View gold_line, money_line;
    private TextView gold_title, money_title;

    /**
     * Rows for each tab, handed to their adapters in initView. The size checks that toggle
     * data_null read these lists directly.
     */
    ArrayList<WelfareEarningsInfo> goldList = new ArrayList<>();
    ArrayList<WelfareEarningsInfo> moneyList = new ArrayList<>();
    /**
     * Next page to request for each tab. onRestart resets the visible tab's counter to 1, and the
     * other tab keeps its value.
     */
    int goldPager = 1,moneyPager=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_record;
    }

    @Override
    public void initData() {
        super.initData();
        // These fields are assigned only in initView, so initView must already have run or these
        // calls throw NullPointerException.
        load_more_gold.setLoadMoreHandler(new EarningsGoldLoadMore(this));
        load_more_money.setLoadMoreHandler(new EarningsMoneyLoadMore(this));
        refresh_layout_gold.setPtrHandler(new GoldRefreshListener(this));
        refresh_layout_money.setPtrHandler(new MoneyRefreshListener(this));
        // Both bills are fetched at start, so switching tabs needs no request. The third argument
        // is the bill type and the fourth is the page.
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "1", 1, goldCallback);
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "2", 1, moneyCallback);
    }

    @Override
    public void initView() {
        super.initView();
        UMUpLog.upLog(this, "GOTO_WELFARE_INCOME");
        //设置状态栏样式
        StatusBarUtil.setLightStatusBar(this, true);
        findViewById(R.id.his_back).setOnClickListener(this);
        wrlGoldLst = findViewById(R.id.wrl_gold_lst);
        wrlGoldLst.setLayoutManager(new LinearLayoutManager(WelfareEarningsListActivity.this));
        wrlMoneyLst = findViewById(R.id.wrl_money_lst);
        wrlMoneyLst.setLayoutManager(new LinearLayoutManager(WelfareEarningsListActivity.this));

        data_null = findViewById(R.id.data_null);
        tv_yaoqing = findViewById(R.id.tv_yaoqing);
        tv_yaoqing.setOnClickListener(this);
        tv_gold = findViewById(R.id.tv_gold);
        tv_money = findViewById(R.id.tv_money);
        tv_huilv = findViewById(R.id.tv_huilv);
        // Balances come from the cached logged-in user at creation time, and nothing in this file
        // updates them afterwards.
        tv_gold.setText(UserManager.ins().getLoginUser().getGold());
        tv_money.setText(UserManager.ins().getLoginUser().getMoney());
        findViewById(R.id.tv_withdraw_deposit).setOnClickListener(this);
        findViewById(R.id.ll_welfare).setOnClickListener(this);
        findViewById(R.id.ll_cash).setOnClickListener(this);
        gold_title = findViewById(R.id.gold_title);
        gold_line = findViewById(R.id.gold_line);
        money_title = findViewById(R.id.money_title);
        money_line = findViewById(R.id.money_line);

        refresh_layout_gold = findViewById(R.id.refresh_layout_gold);
        refresh_layout_gold.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout_gold.disableWhenHorizontalMove(true);

        load_more_gold = findViewById(R.id.load_more_gold);
        load_more_gold.useDefaultFooter(8);
        load_more_gold.setAutoLoadMore(true);
        load_more_gold.setBackgroundColor(getResources().getColor(R.color.f6));
        load_more_gold.loadMoreFinish(true, true);

        // The money tab's views use ids with a gold_money suffix rather than a plain money one.
        refresh_layout_money = findViewById(R.id.refresh_layout_gold_money);
        refresh_layout_money.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout_money.disableWhenHorizontalMove(true);

        load_more_money = findViewById(R.id.load_more_gold_money);
        load_more_money.useDefaultFooter(8);
        load_more_money.setAutoLoadMore(true);
        load_more_money.setBackgroundColor(getResources().getColor(R.color.f6));
        load_more_money.loadMoreFinish(true, true);

        // Each adapter holds its own tab's list, so the two tabs never share rows.
        goldAdapter = new EarningsAdapter(this, goldList);
        wrlGoldLst.setAdapter(goldAdapter);
        moneyAdapter = new EarningsAdapter(this, moneyList);
        wrlMoneyLst.setAdapter(moneyAdapter);

        // Any non-empty type extra opens the money tab, and an absent or empty one opens the gold
        // tab. The caller in WelfareCentreActivity passes "1", which therefore selects money, not
        // bill type "1".
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            // The selected title follows the theme, white in dark mode and black otherwise, while
            // the unselected title is always grey.
            if (AppUtils.isDarkMode(this)) {
                gold_title.setTextColor(Color.parseColor("#ffffff"));
            } else {
                gold_title.setTextColor(Color.parseColor("#000000"));
            }
            gold_line.setVisibility(View.VISIBLE);
            wrlGoldLst.setVisibility(View.VISIBLE);
            showType = 1;
            money_title.setTextColor(Color.parseColor("#666666"));
            money_line.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the hidden tab's views measured and laid out, just
            // not drawn.
            wrlMoneyLst.setVisibility(View.INVISIBLE);
            // data_null is shared by both tabs, so it is recomputed from the now-visible tab's
            // list on each switch.
            if (goldList.size() == 0) {
                data_null.setVisibility(View.VISIBLE);
            } else {
                data_null.setVisibility(View.GONE);
            }

            load_more_gold.setVisibility(View.VISIBLE);
            refresh_layout_gold.setVisibility(View.VISIBLE);
            load_more_money.setVisibility(View.INVISIBLE);
            refresh_layout_money.setVisibility(View.INVISIBLE);

        } else {
            gold_title.setTextColor(Color.parseColor("#666666"));
            gold_line.setVisibility(View.INVISIBLE);
            wrlGoldLst.setVisibility(View.INVISIBLE);
            showType = 2;
            if (AppUtils.isDarkMode(this)) {
                money_title.setTextColor(Color.parseColor("#ffffff"));
            } else {
                money_title.setTextColor(Color.parseColor("#000000"));
            }
            money_line.setVisibility(View.VISIBLE);
            wrlMoneyLst.setVisibility(View.VISIBLE);

            if (moneyList.size() == 0) {
                data_null.setVisibility(View.VISIBLE);
            } else {
                data_null.setVisibility(View.GONE);
            }
            load_more_gold.setVisibility(View.INVISIBLE);
            refresh_layout_gold.setVisibility(View.INVISIBLE);
            load_more_money.setVisibility(View.VISIBLE);
            refresh_layout_money.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_yaoqing:
                startActivity(new Intent(this, InviteActivity.class));
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "earnings_record");
                UMUpLog.upLog(this, "enter_invitefriends", map);
                break;
            case R.id.his_back:
                Utils.finish(this);
                break;
            case R.id.ll_welfare:
                // Repeats the gold-tab setup from initView's first branch, so a change to tab
                // styling has to be made in both places.
                gold_title.setTextColor(Color.parseColor(AppUtils.isDarkMode(this) ? "#ffffff" : "#000000"));
                gold_line.setVisibility(View.VISIBLE);
                wrlGoldLst.setVisibility(View.VISIBLE);
                showType = 1;
                money_title.setTextColor(Color.parseColor("#666666"));
                money_line.setVisibility(View.INVISIBLE);
                wrlMoneyLst.setVisibility(View.INVISIBLE);
                if (goldList.size() == 0) {
                    data_null.setVisibility(View.VISIBLE);
                } else {
                    data_null.setVisibility(View.GONE);
                }
                load_more_gold.setVisibility(View.VISIBLE);
                refresh_layout_gold.setVisibility(View.VISIBLE);
                load_more_money.setVisibility(View.INVISIBLE);
                refresh_layout_money.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_cash:
                // The same holds for the money tab and initView's second branch.
                gold_title.setTextColor(Color.parseColor("#666666"));
                gold_line.setVisibility(View.INVISIBLE);
                wrlGoldLst.setVisibility(View.INVISIBLE);
                showType = 2;
                money_title.setTextColor(Color.parseColor(AppUtils.isDarkMode(this) ? "#ffffff" : "#000000"));
                money_line.setVisibility(View.VISIBLE);
                wrlMoneyLst.setVisibility(View.VISIBLE);
                if (moneyList.size() == 0) {
                    data_null.setVisibility(View.VISIBLE);
                } else {
                    data_null.setVisibility(View.GONE);
                }
                load_more_gold.setVisibility(View.INVISIBLE);
                refresh_layout_gold.setVisibility(View.INVISIBLE);
                load_more_money.setVisibility(View.VISIBLE);
                refresh_layout_money.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_withdraw_deposit:
                // Withdrawal needs a bound mobile number. Without one the user gets a toast and
                // the phone-binding screen instead.
                if (TextUtils.isEmpty(UserManager.ins().getLoginUser().getMobile())) {
                    ToastUtil.showBottomToast("请先绑定手机号");
                    BindPhoneActivity.start(this, false);
                } else {
                    HashMap<String, String> map2 = new HashMap<String, String>();
                    map2.put("type", "shouyijilu");
                    UMUpLog.upLog(this, "GOTO_WELFARE_DEPOSIT", map2);
                    startActivity(new Intent(this, WithdrawDispositActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, such as after the
        // withdrawal or invitation screens. It refreshes only the tab being shown, and the hidden
        // tab keeps whatever it last loaded.
        if (showType == 1) {
            goldPager = 1;
            API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "1", goldPager, goldCallback);
        } else {
            moneyPager = 1;
            API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "2", moneyPager, moneyCallback);
        }
    }

    /**
     * Field initializers run during construction, before initData and onRestart hand these
     * callbacks to API_User.
     */
    HttpCallback goldCallback = new GoldListResponseHandler(this);

    HttpCallback moneyCallback = new WelfareEarningsResponseHandler(this);


}
