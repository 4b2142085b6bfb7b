/*
 * Routes a tap on a theme-list card's cover to ClickUtils.cliCkModelItem. It passes the model at
 * the position captured when the card was bound, the holder's page tag, the context, a fixed 1,
 * and the holder's channel name with "_二级页面" appended.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.ClickUtils;

import java.util.List;

class CardClickListener implements View.OnClickListener {
    final ThemeListHolder holder;
    final List models;
    final int position;
    final Context context;

    CardClickListener(ThemeListHolder themeListHolder, List models, int position, Context context) {
        this.holder = themeListHolder;
        this.models = models;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the cover view reacts here; ThemeListHolder attaches this listener to that view
        // alone.
        if (v.getId() == R.id.iv_cover) {
            {
                ClickUtils.cliCkModelItem(holder.pageTag, (VideoThmeStyleModel) models.get(position), context, 1,holder.channelName+"_二级页面");

            }
        }

    }
}
