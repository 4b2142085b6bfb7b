package com.video.lizhi.home.tabs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Main-thread handler of HomeFragment: 1002 builds the tab pages once the tab list has arrived,
 * 1001 shows the network-error view.
 */
class HomeHandler extends Handler {

    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (msg.what == 1002) {
            fragment.netErrorRoot.setVisibility(View.GONE);
            fragment.setupTabs();
        } else if (msg.what == 1001) {
            fragment.netErrorRoot.setVisibility(View.VISIBLE);
        }
    }
}
