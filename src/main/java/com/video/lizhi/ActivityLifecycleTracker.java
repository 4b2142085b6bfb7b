/*
 * Follows activity lifecycle callbacks to keep GameVideoApplication's static foreground state.
 * onActivityStarted and onActivityStopped adjust mFinalCount, and a stop that leaves another app
 * on top marks the app as gone to background and stamps frontToBackTime. The next resume counts as
 * a return, as does a resume after onTrimMemory set app.background. A return records the seconds
 * away to analytics and, when canShowAd agrees, starts SplashActivity again in a new task with the
 * "isback" extra.
 */
package com.video.lizhi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    final GameVideoApplication app;

    ActivityLifecycleTracker(final GameVideoApplication app){
        this.app=app;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLogger.logDebug("APP----onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        GameVideoApplication.mFinalCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is recorded as the top one before any return handling, on every
        // resume.
        ActivityTracker.getInstance().recordTopActivity(activity);
        if ((app.background == true || GameVideoApplication.flag == true)) {
            // Both markers are cleared so only the first resume after a return runs the splash
            // flow.
            app.background = false;
            GameVideoApplication.flag = false;
            // State and time are set here because canShowAd reads both of them just below.
            GameVideoApplication.sAppState = GameVideoApplication.STATE_BACK_TO_FRONT;
            GameVideoApplication.backToFrontTime = System.currentTimeMillis();
            AppLogger.logObject("----展示广告---------" + ((GameVideoApplication.backToFrontTime - GameVideoApplication.frontToBackTime) / 1000));
            HashMap<String, String> map = new HashMap<>();
            // Whole seconds by integer division: leaving at 10000 ms and returning at 41999 ms
            // logs "31".
            map.put("time", "" + (GameVideoApplication.backToFrontTime - GameVideoApplication.frontToBackTime) / 1000);
            UMUpLog.upLog(activity, "restart_splash_ad_time", map);
            //调用开屏广告
            if (null != activity && !activity.getLocalClassName().contains("SplashActivity")) {
                if (GameVideoApplication.canShowAd()) {
                    AppLogger.logObject("----展示广告-----1----" + ((GameVideoApplication.backToFrontTime - GameVideoApplication.frontToBackTime) / 1000));
                    Intent intent = new Intent(app.getApplicationContext(), SplashActivity.class);
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isback", true);
                    app.startActivity(intent);
                }
            }
        } else {
            GameVideoApplication.sAppState = GameVideoApplication.STATE_NORMAL;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        GameVideoApplication.mFinalCount--;
        // Checked after the decrement; if another package's activity now heads the most recent
        // task, the app counts as gone to background.
        boolean isForeground = GameVideoApplication.isCurAppTop(activity);
        if (!isForeground) {
            GameVideoApplication.sAppState = GameVideoApplication.STATE_FRONT_TO_BACK;
            GameVideoApplication.frontToBackTime = System.currentTimeMillis();
            GameVideoApplication.flag = true;
            AppLogger.logDebug("onStop: STATE_FRONT_TO_BACK");
        } else {
            GameVideoApplication.sAppState = GameVideoApplication.STATE_NORMAL;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppLogger.logDebug("APP----onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.logDebug("APP----onActivityDestroyed");
    }
}
