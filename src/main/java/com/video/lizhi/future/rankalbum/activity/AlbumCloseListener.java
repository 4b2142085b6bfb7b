/*
 * Click listener that finishes the album detail activity it was built with, used by its back
 * button.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.view.View;

class AlbumCloseListener implements View.OnClickListener {
    final /* synthetic */ AlbumDetailActivity activity;

    AlbumCloseListener(AlbumDetailActivity this$0) {
        activity = this$0;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
