/*
 * Item click listener for CommunityVideoFragment that does nothing on click; its stored owner is
 * not read.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;

class NoOpItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final CommunityVideoFragment owner;

    NoOpItemClickListener(CommunityVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int i, long l) {
    }
}
