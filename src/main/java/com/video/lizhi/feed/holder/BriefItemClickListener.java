/*
 * Click handler that BriefItemHolder.bind sets on each brief row's root view; it keeps the holder
 * that created it.
 */
package com.video.lizhi.feed.holder;

import android.view.View;

class BriefItemClickListener implements View.OnClickListener{
    final BriefItemHolder holder;

    BriefItemClickListener(BriefItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {


    }
}
