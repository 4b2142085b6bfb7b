package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * The history shortcut in the home title bar: opens the watch history (HistoryActivity mode 1).
 */
class HistoryClickListener implements View.OnClickListener {
    final VideoTabFragment fragment;

    HistoryClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "home");
        UMUpLog.upLog(fragment.getActivity(), "click_user_history", map);
        HistoryActivity.startActivity(fragment.getActivity(), 1);
    }
}
