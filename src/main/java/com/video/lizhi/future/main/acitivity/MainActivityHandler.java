/*
 * Dispatches main-screen messages by their what code: a resume-download prompt (1201), animating
 * the history bar by its height (1202), showing the history tier (1203), a network download prompt
 * (1204), and dropping one stored screenshot path (12412). Messages that arrive once the activity
 * is finishing are ignored.
 */
package com.video.lizhi.future.main.acitivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.DialogUtils;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if(this.activity.isFinishing()) {
            return;
        }

        switch(msg.what) {
            case 1201:
                DialogUtils.privacyDialog(this.activity, false, new DownloadPrivacyCallback(this), "下载列表中有未完成的任务，是否继续下载？");
                break;
            case 1202:
                // The animation runs only while the history bar is visible, scrolling from 0 to
                // its height.
                if (this.activity.rl_his_video.getVisibility() == View.VISIBLE) {
                    AnimatorUtis.showScrollAnimation(this.activity.rl_his_video, 0, this.activity.rl_his_video.getHeight(), null);
                }
                break;
            case 1203:
                this.activity.showHisTier();
                break;
            case 1204:
                DialogUtils.networkDowloadDialog(this.activity, false, new PrivacyConfirmCallback(this));
                break;
            case 12412: //判断多次截屏没有上报清除
                // Pairs with ScreenShotCallback, which posts 12412 two minutes after storing a
                // path; each message drops the oldest path so widely spaced screenshots do not add
                // up.
                if (this.activity.scrennImag.size() > 0) {
                    AppLogger.d("截屏未流触发上报");
                    this.activity.scrennImag.remove(0);
                }
                break;
        }

    }
}
