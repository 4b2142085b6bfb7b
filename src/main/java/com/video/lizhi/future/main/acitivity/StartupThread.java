package com.video.lizhi.future.main.acitivity;

/**
 * Started at the end of MainActivity.initView. The views that later answers and events touch
 * (rl_huodong and the skinned bottom bar, the AD_JL cover, the Aria group download hook) are set
 * up first on the main thread. Then, on this thread, legacy downloads are moved into the current
 * cache (ActivityInitThread's work), so the download list is in place before the start chain
 * resumes it. Last, back on the main thread, the requests start: the settings config, the NG host
 * bootstrap, and the update check that leads on to the party layer, the server message and the
 * download resume.
 */
class StartupThread extends ActivityInitThread {

    StartupThread(MainActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.initBottomAndTopBg();
            activity.initWebView();
        });
        super.run();
        activity.runOnUiThread(() -> {
            activity.getAppInfo();
            activity.initNGHost();
            activity.initUserDeal();
        });
    }
}
