/*
 * Receives the server's tab list for HomeFragment and serves both the first request and the retry
 * button. It parses the body into the fragment's tabs and posts message 1002 or 1001 to the
 * fragment's handler. It then sets the page adapter on the pager, whether or not the request
 * worked.
 */
package com.video.lizhi.home.tabs;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.Tabs;
import com.video.lizhi.utils.GsonUtils;

class TabsRequestCallback extends HttpCallback {

    final HomeFragment fragment;

    TabsRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String body, int code, String msg, int useid, boolean success) {
        // Only a non-empty body with code 200 is parsed; anything else leaves tabs unchanged.
        if (!TextUtils.isEmpty(body) && code == 200) {
            // Assigns a new list rather than adding to the old one, so each successful response
            // replaces any earlier tabs.
            fragment.tabs = GsonUtils.jsonToList(body, Tabs.DataBean.class);
            fragment.messageHandler.sendEmptyMessage(1002);
        } else {
            AppLogger.error("网络出错");
            fragment.messageHandler.sendEmptyMessage(1001);
        }
        // Done in both branches so the pager has an adapter after any response.
        fragment.viewPager.setAdapter(fragment.tabAdapter);
        return false;
    }
}
