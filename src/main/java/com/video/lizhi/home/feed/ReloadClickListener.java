/*
 * Reload action for TvFragment's empty view: switches the view to loading and calls loadData to
 * fetch the page again.
 */
package com.video.lizhi.home.feed;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final TvFragment fragment;

    ReloadClickListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.emptyView.showLoading();
        this.fragment.loadData();
    }
}
