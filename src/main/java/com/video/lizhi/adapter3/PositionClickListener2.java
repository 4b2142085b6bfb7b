/*
 * Passes the row position captured at bind time to VideoThemeAdapter's listener when one is set;
 * without a listener the tap is ignored.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class PositionClickListener2 implements View.OnClickListener {
    final int position;
    final VideoThemeAdapter parent;

    PositionClickListener2(VideoThemeAdapter videoThemeAdapter, int i) {
        this.parent = videoThemeAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            parent.listener.onItemSelected(position);
        }
    }
}
