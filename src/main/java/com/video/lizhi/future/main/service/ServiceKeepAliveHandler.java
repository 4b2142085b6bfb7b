/*
 * Repeats message 120 on MainService's handler every 5000 ms and counts each run in
 * MainService.handeInt; after the first run at 1 s, runs fall at 6 s, 11 s and so on.
 */
package com.video.lizhi.future.main.service;

import android.os.Handler;
import android.os.Message;

class ServiceKeepAliveHandler extends Handler {
    final MainService service;

    ServiceKeepAliveHandler(MainService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 120) {
            // Removing queued copies first keeps at most one pending 120 message.
            service.handler.removeMessages(120);
            ++MainService.handeInt;
            service.handler.sendEmptyMessageDelayed(120, 5000);
        }
    }
}
