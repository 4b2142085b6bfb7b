package com.video.lizhi.future.rankalbum.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class BannerAutoScrollHandler extends Handler {
    final /* synthetic */ AllBumNewActivity activity;

    BannerAutoScrollHandler(AllBumNewActivity this$0) {
        activity = this$0;
    }

    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Each tick shows the next banner, wraps back to index 0 after the last one, and schedules
        // the next tick 5000 ms later, so the loop keeps itself going until the activity is finishing.
        if (msg.what == 10020 && !this.activity.isFinishing()) {
            this.activity.vp_ps = this.activity.vp_ps + 1;
            if (this.activity.vp_ps >= this.activity.banner_list.size()) {
                this.activity.vp_ps = 0;
            }
            this.activity.vp_bd.setCurrentItem(this.activity.vp_ps);
            this.activity.handler.sendEmptyMessageDelayed(10020, 5000);
        }
    }
}
