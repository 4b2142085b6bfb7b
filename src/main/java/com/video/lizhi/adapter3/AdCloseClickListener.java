/*
 * Closes a feed ad row: tapping the ad's close icon removes that row's section from
 * VideoThmeStyleAdapter's list and redraws every row.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {
    final NativeAdEventListener outer;

    AdCloseClickListener(NativeAdEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.outer.sectionList.remove(outer.position);
        outer.outer.notifyDataSetChanged();
    }
}
