/*
 * Retry button for the rank screen; it requests the rank tags again with the fragment's own tag
 * and callback.
 */
package com.video.lizhi.discover;

import android.view.View;

import com.video.lizhi.server.api.API_Rank;

class RankRetryClickListener implements View.OnClickListener {
    final RankFragment fragment;

    RankRetryClickListener(RankFragment that) {
        this.fragment = that;
    }

    @Override
    public void onClick(View view) {
        API_Rank.ins().getRunkTags(fragment.tag, fragment.tagsCallback);
    }
}
