/*
 * Supplies the tab strip's titles and its line indicator from a VideoTab list, with one title per
 * list entry. A first tab named "刷一刷" gets PlayState.SPECIAL_TAB_COLOR for its normal and selected
 * text. Every other tab uses the normal and selected tab colours. Each title also recolours the
 * indicator returned by host.navigatorAdapter, and gets a TabClickListener2 that carries this
 * adapter and the title's index.
 */
package com.video.lizhi.home.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.server.entry.VideoTab;

class TabIndicatorAdapter extends CommonNavigatorAdapter {
    final VideoTabFragment host;
    final VideoTab tab;
    final Integer[] colors;

    TabIndicatorAdapter(VideoTabFragment host, VideoTab tab, Integer[] colors) {
        this.host = host;
        this.tab = tab;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // A null tab gives zero titles. For example, a list of 5 entries gives indices 0 to 4.
        return tab != null && tab.getList().size() > 0 ? tab.getList().size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        AppLogger.d("打印inext--" + index);
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(tab.getList().get(index).getName());
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
        // Only index 0 is checked for the special name. The same name at any other position gets
        // the normal colours.
        if (index == 0 && TextUtils.equals("刷一刷", tab.getList().get(index).getName())) {
            simplePagerTitleView.setNormalColor(Color.parseColor(PlayState.SPECIAL_TAB_COLOR));
            // Both states use the same colour, so the special first tab does not change colour
            // when it is selected.
            simplePagerTitleView.setSelectedColor(Color.parseColor(PlayState.SPECIAL_TAB_COLOR));
            ((LinePagerIndicator) host.navigatorAdapter.getIndicator(context))
                .setColors(Color.parseColor(PlayState.SPECIAL_TAB_COLOR));
        } else {
            simplePagerTitleView.setNormalColor(Color.parseColor(PlayState.TAB_NORMAL_COLOR));
            simplePagerTitleView.setSelectedColor(Color.parseColor(PlayState.TAB_SELECTED_COLOR));
            ((LinePagerIndicator) host.navigatorAdapter.getIndicator(context))
                .setColors(Color.parseColor(PlayState.TAB_SELECTED_COLOR));
        }
        // Each title gets its own listener holding its position, so a tap reports which tab was
        // chosen.
        simplePagerTitleView.setOnClickListener(new TabClickListener2(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // The offset and corner radius are given in dp and converted to pixels for the device's
        // density.
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3d));
        // Applies the colours passed to the constructor, before any title recolours the indicator.
        linePagerIndicator.setColors(colors);
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5d));
        return linePagerIndicator;
    }
}
