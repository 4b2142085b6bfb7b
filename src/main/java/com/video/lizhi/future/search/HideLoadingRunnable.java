/*
 * Posted by SearchDateFragment2.refreshList with a 500 ms delay; it hides the loading view and
 * refreshes the adapter so the reloaded items appear at once.
 */
package com.video.lizhi.future.search;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final SearchDateFragment2 fragment;

    HideLoadingRunnable(SearchDateFragment2 frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.adapter.notifyDataSetChanged();
    }
}
