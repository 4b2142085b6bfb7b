/*
 * Shows the video request records in three tabs, each an AskRecordFragment built from its tab
 * label, with a MagicIndicator bound to the ViewPager. initView builds the tabs first and then
 * calls getData, which resets the static AppUtils.selectedPosition to 0 and requests
 * newstReplyCount with "1" through a ForumRecordCallback. After that, the pager listener keeps
 * selectedPosition equal to the current page. The go-forum button logs an event and opens
 * ForumEarnestlyActivity.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.community.list.AskRecordFragment;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @see 求片记录
 */
public class ForumRecordActivity extends BaseActivity implements View.OnClickListener {
    ViewPager pg_pager;
    private TabAdapter fragmentPagerAdapter;
    private MagicIndicator magic_indicator;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private View rl_go_forum;

    /**
     * Starts this screen; it reads no extras.
     */
    public static void statrt(Context context) {
        Intent intent = new Intent(context, ForumRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_forum;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_go_forum).setOnClickListener(this);
        rl_go_forum = findViewById(R.id.rl_go_forum);
        pg_pager = findViewById(R.id.pg_pager);
        magic_indicator = findViewById(R.id.magic_indicator);
        fragmentPagerAdapter = new TabAdapter(getSupportFragmentManager());
        ArrayList<String> tabList = new ArrayList();
        tabList.add("全部");
        tabList.add("已解决");
        tabList.add("求片中");
        // Tabs are built before getData, so the pager already shows page 0 when selectedPosition
        // is reset to 0.
        initMainTabs(tabList);
        getData();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.tv_go_forum:
                // Logs enter_qiupian with a type entry, then opens the request form without a
                // preset title.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "求片记录");
                UMUpLog.upLog(ForumRecordActivity.this, "enter_qiupian", map);

                ForumEarnestlyActivity.statrt(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getData() {
        // selectedPosition is a static field on AppUtils, so its value outlives this screen; it is
        // reset here to match page 0, which is shown on open.
        AppUtils.selectedPosition = 0;
        API_SeekVideo.ins().newstReplyCount("","1",new ForumRecordCallback(this));

    }

    private void initMainTabs(ArrayList<String> tabList) {
        commonNavigator = new CommonNavigator(this);
        pg_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection updates selectedPosition; scroll progress and state changes
                // are ignored. Swiping to the third tab, for example, stores 2.
                AppUtils.selectedPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The navigator takes its titles from ForumRecordTitleAdapter, and ViewPagerHelper.bind
        // ties indicator and pager together; all of this runs before the empty-list check, so the
        // indicator is wired even when there are no tabs.
        commonNavigatorAdapter = new ForumRecordTitleAdapter(this, tabList);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, pg_pager);

        if(tabList==null||tabList.size()==0){
            return;
        }

        // Each label is passed to AskRecordFragment.newInstance and also used as its page title,
        // in list order, so the three labels give pages 0, 1 and 2; the pager is then shown at
        // page 0.
        for (int i = 0; i < tabList.size(); i++) {
            AskRecordFragment askRecordFragment = AskRecordFragment.newInstance(tabList.get(i));
            fragmentPagerAdapter.addFragment(askRecordFragment, tabList.get(i));
            pg_pager.setAdapter(fragmentPagerAdapter);
            magic_indicator.onPageSelected(0);
            pg_pager.setCurrentItem(0);
        }

    }

}
