/*
 * Caps the history area at three item heights. When historyFlowLayout.getLenths() returns 3 or
 * less, the more button is hidden. Otherwise historyLayout's height is fixed to getItemHeight()
 * times 3 and the button is shown.
 */
package com.video.lizhi.future.search;

import android.view.View;
import android.widget.LinearLayout;

import com.nextjoy.library.log.AppLogger;

class AdjustHeightRunnable implements Runnable {

    final SearchHomFragment fragment;
    AdjustHeightRunnable(SearchHomFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        if (fragment.historyFlowLayout.getLenths() <= 3) {
            fragment.moreButton.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.historyLayout.getLayoutParams();

            // Example: an item height of 40 px gives a 120 px container, which clips anything laid
            // out below it.
            layoutParams.height = fragment.historyFlowLayout.getItemHeight() * 3;
            fragment.historyLayout.setLayoutParams(layoutParams);

            fragment.moreButton.setVisibility(View.VISIBLE);
            AppLogger.d("打印当前的ITme高度"+fragment.historyFlowLayout.getItemHeight());
        }
    }
}
