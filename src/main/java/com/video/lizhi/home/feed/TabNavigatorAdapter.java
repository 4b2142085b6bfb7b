/*
 * Supplies the tab strip for LooksAndFriendsFragment: one colour-transitioning title per tabTitles
 * entry, and a rounded line indicator. Each title gets a TabClickListener holding its index, so
 * tapping a title moves the pager to that page.
 */
package com.video.lizhi.home.feed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.titles.ColorTransitionPagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;

class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final LooksAndFriendsFragment owner;

    TabNavigatorAdapter(LooksAndFriendsFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The tab count follows tabTitles, so getTitleView receives indexes from 0 to length-1.
        return owner.tabTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(owner.tabTitles[index]);
        // Titles use 17 dip text, grey (#666666) when not selected and #557CE7 when selected; the
        // indicator uses the same #557CE7.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#557CE7"));
        colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The offset and corner radius are given in dp and converted to pixels for this context.
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        indicator.setColors(Color.parseColor("#557CE7"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        return indicator;
    }
}
