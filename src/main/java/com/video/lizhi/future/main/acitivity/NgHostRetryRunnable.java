package com.video.lizhi.future.main.acitivity;

/**
 * Deferred retry that calls the activity's initNGHost, reaching the activity through the check
 * callback and then its host handler.
 */
class NgHostRetryRunnable implements Runnable {
    final NgTokenClearCallback owner;

    NgHostRetryRunnable(NgTokenClearCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.initNGHost();
    }
}
