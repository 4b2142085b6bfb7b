/*
 * Background thread that, once started, runs the main activity's download-folder copy off the UI
 * thread.
 */
package com.video.lizhi.future.main.acitivity;

class ActivityInitThread extends Thread{

    final MainActivity activity;

    ActivityInitThread(MainActivity m){
        this.activity = m;
    }

    @Override
    public void run() {
        super.run();
        activity.initCopyDownloadFolder();
    }
}
