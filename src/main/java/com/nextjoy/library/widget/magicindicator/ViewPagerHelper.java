/*
 * A single static call puts a listener on the pager that hands each page callback, unchanged, to
 * the given indicator.
 */
package com.nextjoy.library.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Ties a {@link MagicIndicator} to a ViewPager: page swipes and page changes move its selection.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Each call adds another listener, so binding the same pair twice makes every page event reach
     * the indicator twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
