/*
 * Builds the tab titles for ForumRecordActivity's navigator from a list of titles. Each entry
 * becomes a SimplePagerTitleView at 14dip with a grey normal and blue selected colour, and its
 * click moves pg_pager to that tab through NavigatorTabClickListener. getIndicator returns null,
 * so no indicator view is supplied.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.titles.SimplePagerTitleView;

import java.util.ArrayList;

class ForumRecordTitleAdapter extends CommonNavigatorAdapter {
    final ForumRecordActivity activity;
    /**
     * A raw list; each element is cast to CharSequence in getTitleView, so it must hold strings or
     * other CharSequences.
     */
    final ArrayList titles;

    ForumRecordTitleAdapter(ForumRecordActivity activity, ArrayList titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero tabs rather than throwing.
        if (titles != null &&titles.size()>0) {
            return titles.size();
        }
        return 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView colorTransitionPagerTitleView = new SimplePagerTitleView(context);
        colorTransitionPagerTitleView.setText(((CharSequence) titles.get(index)));
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#567CE7"));

        // Each view gets its own listener holding its index; the third tab's listener, for
        // example, holds 2.
        colorTransitionPagerTitleView.setOnClickListener(new NavigatorTabClickListener(this, index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
