/*
 * Handles a tap on the download shortcut in the home title bar. It first logs an analytics event
 * tagged with source "home" and then opens the download list from the fragment's activity.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.future.user.activity.DownloadTestActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * The download shortcut in the home title bar: opens the download list.
 */
class DownloadClickListener implements View.OnClickListener {
    final VideoTabFragment fragment;

    DownloadClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "home");
        UMUpLog.upLog(fragment.getActivity(), "user_dowload", map);
        DownloadTestActivity.startActivity(fragment.getActivity());
    }
}
