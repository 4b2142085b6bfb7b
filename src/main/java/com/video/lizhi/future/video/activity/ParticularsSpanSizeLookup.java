/*
 * Decides grid span widths for rv_community on TVParticularsActivity from the position,
 * videoThmeDates, and the span count and range passed to the constructor.
 */
package com.video.lizhi.future.video.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.video.lizhi.server.entry.VideoThmeStyleModel;

class ParticularsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TVParticularsActivity activity;
    final int spanCount;
    final int rangeStart;
    final int rangeEnd;

    ParticularsSpanSizeLookup(TVParticularsActivity tVParticularsActivity, int i, int i2, int i3) {
        this.activity = tVParticularsActivity;
        this.spanCount = i;
        this.rangeStart = i2;
        this.rangeEnd = i3;
    }

    @Override
    public int getSpanSize(int position) {
        this.activity.rv_community.setItemAnimator(new DefaultItemAnimator());
        // From position 2 upward, a position whose previous item in videoThmeDates has showType
        // 120 takes the full spanCount. Otherwise, only positions from rangeStart to rangeEnd
        // inclusive take one cell. Example with spanCount 3 and range 4 to 9: position 5 gets 1
        // unless item 4 has showType 120, and position 10 gets 3.
        return (position <= 1 || position >= this.activity.videoThmeDates.size() || ((VideoThmeStyleModel) this.activity.videoThmeDates.get(position - 1)).getShowType() != 120) ? (position < this.rangeStart || position > this.rangeEnd) ? this.spanCount : 1 : this.spanCount;
    }
}
