/*
 * Opens the rank-time popup anchored to the discover fragment's rank bar. RankTimeSelectListener
 * handles the chosen option and reaches the fragment through this listener.
 */
package com.video.lizhi.discover;

import android.view.View;

import com.video.lizhi.utils.views.popup.RankTimePopup;

class RankTimeClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    RankTimeClickListener(DiscoverFragment that) {
        this.fragment = that;
    }

    @Override
    public void onClick(View v) {
        RankTimePopup rankTimePopup = new RankTimePopup(fragment.getActivity(), new RankTimeSelectListener(this));
        rankTimePopup.show(fragment.rankLayout);
    }
}
