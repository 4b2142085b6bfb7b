/*
 * Handles a tap on a PlayToolAdapter row, choosing the action from the row's now string captured
 * at bind. When now is "2", LiveMakeUtils.setLiveMake runs with a LiveMakeSuccessListener. In
 * every other case, event 6153 is posted with the row position and the adapter's
 * PlayToolClickCallback receives the position.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.utils.LiveMakeUtils;

class LiveMakeClickListener implements View.OnClickListener {
    final PlayToolAdapter outer;
    final String type;
    final TvListBean bean;
    final int position;

    LiveMakeClickListener(PlayToolAdapter playTool, String code, TvListBean listBean, int pos) {
        outer = playTool;
        type = code;
        bean = listBean;
        position = pos;
    }

    public void onClick(View v) {
        // TextUtils.equals tolerates null, so a null now takes the else branch. For example, a row
        // bound with now "3" shows the make control, yet a tap on it still goes to the
        // event-and-callback path.
        if (TextUtils.equals(type, "2")) {
            new LiveMakeUtils().setLiveMake(outer.context, bean, new LiveMakeSuccessListener(this));
        } else {
            EventManager.getInstance().sendEventDelayed(6153, position, 0, null, 0L);
            // The adapter's callback is read without a null check.
            outer.callback.click(position);
        }
    }
}
