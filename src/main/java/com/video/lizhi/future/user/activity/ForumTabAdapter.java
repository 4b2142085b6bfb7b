/*
 * Supplies MagicIndicator tab titles for ForumActivity from a list of strings. Each title is a 14
 * dp SimplePagerTitleView, grey (#666666) normally and blue (#567CE7) when selected. A click on a
 * title switches the pager to its index through ForumPageClickListener. No indicator view is
 * provided.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;

class ForumTabAdapter extends CommonNavigatorAdapter {
    final ArrayList titles;
    final ForumActivity activity;

    ForumTabAdapter(ForumActivity activity, ArrayList titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero tabs, so getTitleView is never asked for one.
        if(titles!= null&&titles.size() > 0)
            return titles.size();
        return 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView simplePagerTitleView =
                new com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView(context);
        // Elements are cast to CharSequence, so the list must hold text values.
        simplePagerTitleView.setText((CharSequence) titles.get(index));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#567CE7"));
        simplePagerTitleView.setOnClickListener(new ForumPageClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator view under the titles.
        return null;
    }
}
