/*
 * CommonNavigator adapter that turns a VideoTab list into tab titles and a line indicator.
 * getCount gives the number of titles, and getTitleView builds one SimplePagerTitleView per index.
 * Each title gets a TabClickListener carrying its index, which moves the ViewPager of the owning
 * MajiaMainFragment to that page.
 */
package com.video.lizhi.majia;

import android.content.Context;
import android.graphics.Color;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;
import com.video.lizhi.server.entry.VideoTab;

class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final MajiaMainFragment fragment;
    final VideoTab tab;

    TabNavigatorAdapter(MajiaMainFragment fragment, VideoTab tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public int getCount() {
        // A null tab or an empty list yields 0, so getTitleView is not asked for any index.
        if (tab != null && tab.getList().size() > 0) {
            return tab.getList().size();
        }

        return 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // The index runs from 0 to getCount() − 1, the same positions the pager pages use.
        simplePagerTitleView.setText(tab.getList().get(index).getName());
        // Titles are 17 in size, grey when not selected and black when selected.
        simplePagerTitleView.setTextSize(17);

        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
        // A new listener per title captures its index. For example, title 2 selects page 2.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));

        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator sits 3 dp from the bottom, has 1.5 dp rounded ends and one fixed color.
        indicator.setMode(2);
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));
        indicator.setColors(Color.parseColor("#557CE7"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        return indicator;
    }
}
