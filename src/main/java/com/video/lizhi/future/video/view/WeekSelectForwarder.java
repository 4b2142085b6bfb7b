/*
 * Passes the position of a tapped tab in the style "8" week row on to the owner's
 * datePositionListener (0 for 今天), and does nothing while no listener is set.
 */
package com.video.lizhi.future.video.view;

import com.video.lizhi.future.search.adapter.TagAdapter;

class WeekSelectForwarder implements TagAdapter.TagSelectListener {
    final MyVideoThmeRecyclerView owner;

    WeekSelectForwarder(MyVideoThmeRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void select(int position) {
        if (owner.datePositionListener != null) {
            owner.datePositionListener.select(position);
        }
    }
}
