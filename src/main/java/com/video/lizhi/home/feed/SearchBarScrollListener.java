/*
 * Event 21767 turns a scroll offset into colours and alpha for VideoTabFragment's top bar; every
 * other event id is ignored. The offset, capped at 505, sets the grey level used for the search
 * text and the navigator colours, the bar's alpha and the search box drawable. The colours are
 * stored on the fragment before navigator.a() is called.
 */
package com.video.lizhi.home.feed;

import android.graphics.Color;
import android.view.View;

import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.R;

class SearchBarScrollListener implements EventListener {
    final VideoTabFragment fragment;

    SearchBarScrollListener(VideoTabFragment videoTabFragment) {
        this.fragment = videoTabFragment;
    }

    @Override
    public void onEvent(int i, int i2, int i3, Object obj) {
        String str;
        if (i == 21767) {
            if (this.fragment.navigator == null) {
                return;
            }
            // For a non-negative offset, the cap keeps i4 at most 252, so 255 - i4 stays between 3
            // and 255. For example, i2 = 300 gives i4 = 150 and hex "69".
            if (i2 > 505) {
                i2 = 505;
            }
            int i4 = i2 / 2;
            String hexString = Integer.toHexString(255 - i4);
            // A single hex digit is padded with a zero so each colour channel keeps two digits.
            if (hexString.length() == 1) {
                str = "0" + hexString;
            } else {
                str = hexString;
            }
            // selectedColor is ARGB with alpha c0 and the same value on all three channels.
            // normalColor is RGB with red FF and that value on green and blue.
            this.fragment.selectedColor = "#c0" + str + str + str;
            this.fragment.normalColor = "#FF" + str + str;
            this.fragment.navigator.a();
            this.fragment.searchTitle.setTextColor(Color.parseColor(this.fragment.selectedColor));
            String hexString2 = Integer.toHexString(i4);
            if (hexString2.length() == 1) {
                String paddedHex = "0" + hexString2;
            }
            this.fragment.topRl.setVisibility(View.VISIBLE);
            // When i3 is 100, alpha and isFirstRun are left unchanged. Otherwise alpha runs from 0
            // to 1 over the capped offset, and isFirstRun is cleared once the offset is above 404
            // (0.8 of 505).
            if (i3 != 100) {
                this.fragment.topRl.setAlpha(i2 / 505.0f);
                if (i2 / 505.0f > 0.8d) {
                    VideoTabFragment.isFirstRun = false;
                } else {
                    VideoTabFragment.isFirstRun = true;
                }
            }
            // Offsets under 255 use one search-box drawable, and 255 or more use the other.
            if (i2 < 255) {
                this.fragment.searchLayout.setBackgroundResource(R.drawable.shape_search_kuang_tm);
            } else {
                this.fragment.searchLayout.setBackgroundResource(R.drawable.shape_search_kuang_tm_white);
            }
        }
    }
}
