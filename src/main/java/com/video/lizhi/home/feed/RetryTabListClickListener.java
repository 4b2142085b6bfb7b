/*
 * Click handler placed on the error background by TabConfigResponseCallback. It re-requests the
 * video tab type list with the fragment's tag and tab-list callback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_GameVideo;

class RetryTabListClickListener implements View.OnClickListener{
final TabConfigResponseCallback holder;

        RetryTabListClickListener(TabConfigResponseCallback holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            API_GameVideo.ins().getVideoTabListType(holder.fragment.tag, holder.fragment.tabListCallback);
        }
    }
