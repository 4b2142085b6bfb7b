/*
 * Selects tab 0 of the owner's activity tab host; MainMessageHandler posts it 200 ms after event
 * 21760.
 */
package com.video.lizhi.future.main.acitivity;

class SelectFirstTabRunnable implements Runnable {

    final MainMessageHandler owner;

    SelectFirstTabRunnable(MainMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mTabHost.setCurrentTab(0);
    }
}
