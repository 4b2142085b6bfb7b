/*
 * Receives choices from LiveTimerPopup. selectVideo highlights and plays an item in the current
 * list. selectVideoList first swaps in the programme list for the chosen time, marks playback as
 * not live, plays the chosen index and records the time as dayLabel.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.utils.views.popup.LiveTimerPopup;

import java.util.ArrayList;

class TimelineSelectListener implements LiveTimerPopup.PopupSelectCall {
    final TvLiveFragment fragment;

    TimelineSelectListener(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectVideo(int index) {
        fragment.adapter.setSelectedPosition(index);
        fragment.autoPlay = true;
        fragment.playItem(index);
    }

    @Override
    public void selectVideoList(String time, ArrayList<TvListBean> list, int index) {
        AppLogger.d("时间线选择--" + time);
        // The list is refilled in place, so the same tvList object now holds the new day's items
        // before they are selected and played.
        fragment.tvList.clear();
        fragment.tvList.addAll(list);
        fragment.adapter.setSelectedPosition(index);
        fragment.isLive = false;
        fragment.autoPlay = true;
        fragment.playItem(index);
        // dayLabel is passed to the next LiveTimerPopup by TimerToggleAction, so the popup reopens
        // on this time.
        fragment.dayLabel = time;
    }
}
