/*
 * When the cover image is clicked, opens the model at the bound position through
 * ClickUtils.cliCkModelItem, passing the owning holder's source and channel. The list and position
 * are fixed when FeedCardHolder.bind creates the listener.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ClickUtils;

import java.util.List;

class FeedItemClickListener implements View.OnClickListener {
    final FeedCardHolder owner;
    final List models;
    final int position;
    final Context context;

    FeedItemClickListener(FeedCardHolder owner, List models, int position, Context aContext) {
        this.owner = owner;
        this.models = models;
        this.position = position;
        this.context = aContext;
    }

    @Override
    public void onClick(View view) {
        // Clicks from views with other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_cover:
                ClickUtils.cliCkModelItem( owner.source, (VideoThmeStyleModel) models.get(position), context,1, owner.channel);
                break;

        }
    }
}
