/*
 * Builds a tabbed screen of category fragments from a server tab list. onCreate sets up the window
 * and views, creates the pager adapter and requests the tab list with tabCallBack, which holds
 * this activity. initMainTabs wires the indicator to the pager, adds one TvCategoryFragment per
 * tab entry and only then sets the adapter.
 */
package com.video.lizhi.future.main.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.majia.TvCategoryFragment;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.adapter.TabAdapter;

public class MaJiaActivity extends BaseActivity {
    /**
     * Used as the request tag for the tab list call.
     */
    private String TAG = "MaJiaActivity";
    private MagicIndicator magicIndicator;
    ViewPager fragmentViewPager;
    private TabAdapter fragmentPagerAdapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MaJiaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkText(this, true);
        setContentView(R.layout.activity_majia);
        // Sizes the title spacer to the status bar height, so content starts below the translucent
        // status bar.
        findViewById(R.id.im_title).getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        this.magicIndicator = this.findViewById(R.id.magic_indicator);
        this.fragmentViewPager = this.findViewById(R.id.tabs_viewpager);
        // Created here, before the request, so initMainTabs can add fragments to it whenever the
        // response arrives.
        fragmentPagerAdapter = new TabAdapter(getSupportFragmentManager());

        API_GameVideo.ins().getVideoTabList(TAG, tabCallBack);
    }

    /**
     * Field initializers run during construction, before onCreate, so tabCallBack is already set
     * when onCreate passes it to the request.
     */
    HttpCallback tabCallBack = new MaJiaTabCallback(this);

    /**
     * The navigator, its adapter and the page listener are wired before the empty check, so a null
     * or empty tab list still binds the indicator but leaves the pager without an adapter.
     */
    final void initMainTabs(VideoTab tab) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        fragmentViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        commonNavigatorAdapter = new TabNavigatorAdapter(this, tab);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, fragmentViewPager);
        if (tab == null || tab.getList().size() == 0) {
            return;
        }
        // Each list entry supplies a column id and a name; the name is both the fragment argument
        // and the page title.
        for (int i = 0; i < tab.getList().size(); i++) {
            TvCategoryFragment categoryFragment = TvCategoryFragment.newInstance(((VideoTab.ListBean) tab.getList().get(i)).getColumn_id(), ((VideoTab.ListBean) tab.getList().get(i)).getName());
            fragmentPagerAdapter.addFragment(categoryFragment, ((VideoTab.ListBean) tab.getList().get(i)).getName());
        }

        // The adapter is set only after every fragment is added, so the pager receives the
        // complete list at once.
        fragmentViewPager.setAdapter(fragmentPagerAdapter);
    }

}
