/*
 * Gives a CommonNavigator its titles and line indicator from the VideoTab that MaJiaActivity
 * passes in, and ties taps to fragmentViewPager.
 */
package com.video.lizhi.future.main.acitivity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;
import com.video.lizhi.server.entry.VideoTab;

/**
 * One title per tab of MaJiaActivity, in list order (title i is pager page i); a tap moves the
 * pager there.
 */
class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final MaJiaActivity activity;
    /**
     * May be null, in which case getCount returns 0.
     */
    final VideoTab tab;

    TabNavigatorAdapter(MaJiaActivity activity, VideoTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public int getCount() {
        // Either a null tab or an empty list gives no titles. Otherwise there is one title for
        // each list entry.
        if (tab != null && tab.getList().size() > 0) {
            return tab.getList().size();
        }
        return 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // Each list entry is cast to VideoTab.ListBean, and its name becomes the title text.
        simplePagerTitleView.setText(((VideoTab.ListBean) tab.getList().get(index)).getName());
        simplePagerTitleView.setTextSize(17);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
        // index is final, so each listener keeps its own title's position. A tap jumps the pager
        // to the page with that same index.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.fragmentViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The offset and corner radius are given in dp and converted to pixels for the screen
        // density. For example, 3 dp is about 9 px at density 3.
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));
        indicator.setColors(Color.parseColor("#557CE7"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        return indicator;
    }
}
