/*
 * Supplies the tab strip for RankFragment: one title view per entry in the fragment's titles list,
 * each showing the matching entry of values and moving the fragment's pager when tapped, plus a
 * line indicator. RankListResponseHandler fills titles and values together, so an index that is
 * valid for one is valid for the other.
 */
package com.video.lizhi.discover;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.titles.ColorTransitionPagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;
import com.video.lizhi.AppUtils;


class RankNavigatorAdapter extends CommonNavigatorAdapter {
    final RankFragment fragment;

    RankNavigatorAdapter(RankFragment that) {
        this.fragment = that;
    }

    @Override
    public int getCount() {
        // Returns 0 when titles is null or empty, so the strip has no tabs before the first
        // successful response.
        if (fragment.titles != null && fragment.titles.size() > 0) {
            return fragment.titles.size();
        } else {
            return 0;
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Line indicator in mode 2 with a 3dp vertical offset and a 1.5dp corner radius, both
        // converted from dp to pixels for the current screen.
        indicator.setMode(2);
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));

        indicator.setColors(Color.parseColor("#557CE7"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // The value paired with titles[index], as the page's tab reads it.
        colorTransitionPagerTitleView.setText(fragment.values.get(index));
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Dark mode uses grey and white titles. Otherwise the colours are grey and blue, the same
        // light colours as the discover tab strip.
        if (AppUtils.isDarkMode(fragment.getActivity())) {
            colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#888888"));
            colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
        } else {
            colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
            colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#567CE7"));
        }
        // The listener keeps this index so that a tap moves the pager to this tab.
        colorTransitionPagerTitleView.setOnClickListener(new RankTabClickListener(this, index));
        return colorTransitionPagerTitleView;
    }
}
