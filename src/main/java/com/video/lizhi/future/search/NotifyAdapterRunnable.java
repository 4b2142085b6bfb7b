/*
 * Runnable that calls notifyDataSetChanged on SearchDateFragment's tabAdapter when it runs.
 */
package com.video.lizhi.future.search;

class NotifyAdapterRunnable implements Runnable {
    final SearchDateFragment fragment;

    NotifyAdapterRunnable(SearchDateFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        fragment.tabAdapter.notifyDataSetChanged();
    }
}
