/*
 * Forwards a tap on a LiveProgramAdapter row to its ProgramClickCallback with the position
 * captured at bind. The adapter's selection stays unchanged.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final LiveProgramAdapter adapter;
    final int position;

    /**
     * The position is fixed when the row is bound.
     */
    PositionClickListener(LiveProgramAdapter livePro, int pos) {
        adapter = livePro;
        position = pos;
    }

    public void onClick(View v) {
        adapter.callback.click(position);
    }
}
