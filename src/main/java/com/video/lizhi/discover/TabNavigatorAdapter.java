/*
 * Builds the discover tab strip from DiscoverFragment.tabTitles: one colour-changing title for
 * each entry, each switching the pager when tapped, with no selection indicator.
 */
package com.video.lizhi.discover;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.titles.ColorTransitionPagerTitleView;
import com.video.lizhi.AppUtils;

class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final DiscoverFragment fragment;

    TabNavigatorAdapter(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count follows tabTitles, which holds three entries once onCreateView has run, and it
        // is 0 when the list is null or empty.
        if (fragment.tabTitles != null && fragment.tabTitles.size() > 0) {
            return fragment.tabTitles.size();
        } else {
            return 0;
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied, so the selected tab is marked only by its selected text
        // colour.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(fragment.tabTitles.get(index));
        // The text is 17dp, one step larger than the rank tabs' 16dp.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        if (AppUtils.isDarkMode(fragment.getActivity())) {
            colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
            colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
        } else {
            colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
            colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#567CE7"));
        }
        // The index is captured for each view so that the click moves the pager to this tab.
        colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return colorTransitionPagerTitleView;
    }
}
