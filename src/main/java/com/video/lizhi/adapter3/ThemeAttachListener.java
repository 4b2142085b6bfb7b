/*
 * When an ad cover is attached to the window, an ad exposure is reported by calling API_AD's
 * adUpLoad with "1" and the id of the item at the stored position. Detach does nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.feed.holder.ThemeStyleHolder2;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

class ThemeAttachListener implements android.view.View.OnAttachStateChangeListener {
    final VideoThemeAdapter adapter;
    final ThemeStyleHolder2 holder;
    final int position;

    ThemeAttachListener(VideoThemeAdapter adapter, ThemeStyleHolder2 holder2, int verpostion)
    {
        this.adapter = adapter;
        holder = holder2;
        position = verpostion;
    }

    @Override
    public void onViewAttachedToWindow(View arg0)
    {
        // report the ad exposure only once per holder
        if(holder.style == 0)
        {
            // The once-flag lives on the holder, not on the item. After it is set, later attaches
            // of the same holder send nothing, whichever position it then shows.
            holder.style = 1;
            API_AD.ins().adUpLoad("1", ((VideoThmeStyleModel)adapter.items.get(position)).getId());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
