/*
 * Fades the title bar background from transparent to black as the album list scrolls, using the
 * list's own scroll offset.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.graphics.Color;

import com.nextjoy.library.widget.recycle.WrapRecyclerView;

class AlbumScrollListener implements WrapRecyclerView.OnScrollYListener {
    final /* synthetic */ AlbumDetailActivity activity;

    AlbumScrollListener(AlbumDetailActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onScrollY(int y) {
        y = this.activity.recyclerView.computeVerticalScrollOffset();
        if (y >= 255) {
            this.activity.l_bg.setBackgroundColor(Color.parseColor("#000000"));
            return;
        }
        // The scroll offset becomes the alpha of the black title bar
        String hex = Integer.toHexString(y);
        // Pads to two digits so the alpha byte is valid; an offset of 10 gives "0a" and the color
        // #0a000000.
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        this.activity.l_bg.setBackgroundColor(Color.parseColor("#" + hex + "000000"));
    }
}
