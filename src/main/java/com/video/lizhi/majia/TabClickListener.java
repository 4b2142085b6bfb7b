/*
 * Click listener for a tab title that moves the main fragment's ViewPager to the title's index.
 */
package com.video.lizhi.majia;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter adapter;
    final int position;

        TabClickListener(TabNavigatorAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The index matches the page because the titles and pages come from one tab list in
            // the same order.
            adapter.fragment.viewPager.setCurrentItem(position);
        }
    }
