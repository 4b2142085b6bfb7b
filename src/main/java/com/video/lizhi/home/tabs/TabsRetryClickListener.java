/*
 * Re-sends the tab request when the network error view is tapped, with a new TabsRequestCallback
 * each time, so repeated taps send repeated requests.
 */
package com.video.lizhi.home.tabs;

import android.view.View;

import com.video.lizhi.server.api.API_Flvcd;

class TabsRetryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    TabsRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        API_Flvcd.ins().getVideoTabs("", new TabsRequestCallback(fragment));
    }
}
