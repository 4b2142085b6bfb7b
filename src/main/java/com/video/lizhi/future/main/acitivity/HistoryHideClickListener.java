/*
 * Click handler that animates the activity's rl_his_video panel through AnimatorUtis, from offset
 * 0 to its current height, without opening anything.
 */
package com.video.lizhi.future.main.acitivity;

import android.view.View;

import com.video.lizhi.utils.AnimatorUtis;

class HistoryHideClickListener implements View.OnClickListener{

    final MainActivity activity;

    HistoryHideClickListener(MainActivity ac){
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        AnimatorUtis.showScrollAnimation(activity.rl_his_video, 0, activity.rl_his_video.getHeight(), null);
    }
}
