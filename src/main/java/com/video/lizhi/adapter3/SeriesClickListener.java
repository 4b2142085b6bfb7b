/*
 * On click, sets the series entry's name to the SeriesAdapter's column and broadcasts the entry
 * through EventManager with event code 2377 and two zero arguments.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.server.entry.SeriesInfo;

class SeriesClickListener implements View.OnClickListener {
    final SeriesAdapter outer;
    final SeriesInfo.SeriesListBean series;

    SeriesClickListener(SeriesAdapter outer, SeriesInfo.SeriesListBean series) {
        this.outer = outer;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        series.setName(outer.column);
        EventManager.getInstance().sendEvent(2377, 0, 0, series);
    }
}
