/*
 * Supplies the home indicator's tab titles from HomeFragment.tabs, one title per tab. The titles
 * are read from the fragment's field each time, so they follow whichever list is current. Each
 * title gets a TabClickListener with its index, so a tap moves the pager, and ViewPagerHelper
 * keeps the indicator in step.
 */
package com.video.lizhi.home.tabs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView;
import com.video.lizhi.R;

class TabNavigatorAdapter extends CommonNavigatorAdapter {

    final HomeFragment fragment;

    TabNavigatorAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero titles, so nothing is shown before tabs load.
        if (fragment.tabs == null || fragment.tabs.size() <= 0) {
            return 0;
        }
        return fragment.tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // Tabs named "交友" or "颜值" show an image background in place of text; every other tab shows
        // its name as text.
        if (TextUtils.equals(fragment.tabs.get(i).getName(), "交友")) {
            simplePagerTitleView.setBackgroundResource(R.drawable.shua_jiaoyou);
        } else if (TextUtils.equals(fragment.tabs.get(i).getName(), "颜值")) {
            simplePagerTitleView.setBackgroundResource(R.drawable.shua_yanzhi);
        } else {
            // The "" + prefix turns a null name into the text "null" instead of passing null to
            // setText.
            simplePagerTitleView.setText("" + fragment.tabs.get(i).getName());
        }

        simplePagerTitleView.setTextSize(17);

        // Unselected titles are grey and the selected title is blue, all at size 17.
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#557CE7"));
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, i));
        return simplePagerTitleView;
    }

}
