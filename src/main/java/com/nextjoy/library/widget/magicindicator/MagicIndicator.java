/*
 * Holds at most one CommonNavigator, stretched over the whole frame, and passes the three pager
 * callbacks on to it. While no navigator is set, those callbacks do nothing.
 */
package com.nextjoy.library.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holder of a tab strip ({@link CommonNavigator}); it passes the pager's page events on to it.
 * Bind it to a ViewPager with {@link ViewPagerHelper#bind}.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again keeps it without removing and re-adding it.
        if (this.navigator == navigator) {
            return;
        }
        // Removes every child, not only the previous navigator. A null navigator just leaves the
        // frame empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    /** Same as {@link #onPageSelected(int)}. */
    public void b(int position) {
        onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
