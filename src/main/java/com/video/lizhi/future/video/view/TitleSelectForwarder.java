/*
 * Passes the position of a tapped tab in the style "9" title row on to the owner's
 * datePositionListener, and does nothing while no listener has been set.
 */
package com.video.lizhi.future.video.view;

import com.video.lizhi.future.search.adapter.TagAdapter;

class TitleSelectForwarder implements TagAdapter.TagSelectListener {
    final MyVideoThmeRecyclerView owner;

    TitleSelectForwarder(MyVideoThmeRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void select(int position) {
        if (owner.datePositionListener != null) {
            owner.datePositionListener.select(position);
        }
    }
}
