/*
 * Completes the exit deferred by ExitAppQueryListener: on kl() it finishes the owner's activity,
 * then calls System.exit(0).
 */
package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.server.net.HttpUtils;

class ExitCallback implements HttpUtils.KLCallBack {

    final ExitAppQueryListener owner;

    ExitCallback(ExitAppQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void kl() {
        owner.activity.finish();
        System.exit(0);
    }

}
