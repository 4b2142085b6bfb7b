/*
 * Opens the item behind a clicked cover of a ThemeStyleHolder, using the same indexing as its bind
 * and passing the holder's fromPage and fromModule to ClickUtils.cliCkModelItem.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ClickUtils;

import java.util.List;

class ThemeItemClickListener implements View.OnClickListener {
    final ThemeStyleHolder owner;
    final int position;
    final List models;
    final Context context;

    ThemeItemClickListener(ThemeStyleHolder owner, int position, List models, Context aContext) {
        this.owner = owner;
        this.position = position;
        this.models = models;
        this.context = aContext;
    }

    @Override
    public void onClick(View view) {
        // Position -1 is the single wide card, so any click opens index 0.
        if (position == -1) {
            ClickUtils.cliCkModelItem(owner.fromPage, (VideoThmeStyleModel) models.get(0), context, 1, owner.fromModule);
        } else {
            // Rows start at index 1: row 2 maps iv_cover to index 5 and iv_cover1 to index 6.
            switch (view.getId()) {
                case R.id.iv_cover:
                    ClickUtils.cliCkModelItem(owner.fromPage, (VideoThmeStyleModel) models.get(position * 2 + 1), context, 1, owner.fromModule);
                    break;
                case R.id.iv_cover1:
                    ClickUtils.cliCkModelItem(owner.fromPage, ((VideoThmeStyleModel) models.get(position * 2 + 2)), context, 1, owner.fromModule);
                    break;
            }
        }
    }
}
