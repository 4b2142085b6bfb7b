/*
 * Forum screen with three fixed tabs ("全部", "已解决", "求片中"), each a ForumListFragment in pg_pager. A
 * MagicIndicator navigator built from ForumTabAdapter is bound to the pager. It offers a sort
 * popup, which rotates the arrow while open, and an entry popup fed with reply_count. The reply
 * count is requested on every resume through ForumStyleResponseHandler. The static FORUM_STATUS
 * sort label is reset whenever the screen is built.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.community.list.ForumListFragment;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.adapter.TabAdapter;
import com.video.lizhi.utils.views.MyBehavior;
import com.video.lizhi.utils.views.popup.SelectEntrancePopup;
import com.video.lizhi.utils.views.popup.SortPopup;

import java.util.ArrayList;

public class ForumActivity extends BaseActivity {
    private MagicIndicator magic_indicator;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private TabAdapter fragmentPagerAdapter;
    ViewPager pg_pager;
    View iv_rote;
    TextView tv_sort;
    TextView list_number;
    private View add_popup;
    TextView remind;
    String reply_count;
    public static boolean isScollTop = true;

    public static void statrt(Context context) {
        Intent intent = new Intent(context, ForumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs pg_pager, magic_indicator and fragmentPagerAdapter to be set first, which initView
     * does. The loop adds one fragment per title and ends on tab 0. A null or empty list leaves
     * the pager with no fragments.
     */
    private void initMainTabs(ArrayList<String> tabsItems) {
        commonNavigator = new CommonNavigator(this);
        // The page listener is added before any adapter is set, so the first page selection is
        // already observed.
        pg_pager.addOnPageChangeListener(new ForumPageChangeListener(this));
        commonNavigatorAdapter = new ForumTabAdapter(this, tabsItems);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab in step with pager swipes.
        ViewPagerHelper.bind(magic_indicator, pg_pager);
        if(tabsItems!= null&&tabsItems.size() != 0){
            for (int i = 0; i < tabsItems.size(); i++) {
                ForumListFragment listFragment = ForumListFragment.
                        newInstance(tabsItems.get(i));
                fragmentPagerAdapter.addFragment(listFragment, tabsItems.get(i));
                pg_pager.setAdapter(fragmentPagerAdapter);
                magic_indicator.b(0);
                pg_pager.setCurrentItem(0);
            }

        }
    }

    /**
     * Static, so other classes read the current sort label. initView resets it to the default for
     * each new screen.
     */
    public static String FORUM_STATUS = "最新发布";

    @Override
    public void initView() {
        super.initView();
        FORUM_STATUS = "最新发布";
        setSwipeBackEnable(false);
        pg_pager = findViewById(R.id.pg_pager);
        magic_indicator = findViewById(R.id.magic_indicator);
        View top = findViewById(R.id.rl_tvi);
        View fl = findViewById(R.id.rl_bh);
        add_popup = findViewById(R.id.add_popup);
        remind = findViewById(R.id.remind);
        add_popup.setOnClickListener(this);
        View iv_back = findViewById(R.id.iv_back);
        tv_sort = findViewById(R.id.tv_sort);
        iv_rote = findViewById(R.id.iv_rote);
        findViewById(R.id.ll_sort).setOnClickListener(this);
        list_number = findViewById(R.id.list_number);
        tv_sort.setOnClickListener(this);
        iv_rote.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The scroll behavior goes on the rl_bh view's layout params, and its callback is given
        // the rl_tvi header view.
        MyBehavior myBehavior = new MyBehavior(new ForumScrollCallback(this, top));
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fl.getLayoutParams();
        layoutParams.setBehavior(myBehavior);
        // Must exist before initMainTabs adds fragments to it.
        fragmentPagerAdapter = new TabAdapter(getSupportFragmentManager());
        ArrayList<String> tabsItems = new ArrayList<>();
        tabsItems.add("全部");
        tabsItems.add("已解决");
        tabsItems.add("求片中");
        initMainTabs(tabsItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_popup:
                // reply_count is whatever the last reply-count response stored, and it may still
                // be null on the first tap.
                new SelectEntrancePopup(this, reply_count).show(add_popup);
                break;
            case R.id.iv_back:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.tv_sort:
            case R.id.iv_rote:
            case R.id.ll_sort:
                // The arrow is rotated while the popup is open. ForumDismissListener handles the
                // dismissal.
                iv_rote.setRotation(90);
                // The current label is passed in, so the popup knows which sort is active.
                SortPopup sortPopup = new SortPopup(tv_sort.getText().toString(),
                        this, new ForumSortCallback(this));
                sortPopup.show(tv_sort);
                sortPopup.setOnDismissListener(new ForumDismissListener(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the reply count shown on return is current.
        API_SeekVideo.ins().newstReplyCount("", "0", new ForumStyleResponseHandler(this));
    }
}
