/*
 * Wraps another ADShowVideoChanger and passes showTimer, videoCSJOver and videoOver straight
 * through to it with the same arguments in the same order, while showError does nothing here;
 * being abstract, it lets a subclass override only the callbacks it wants to intercept.
 */
package com.video.lizhi.utils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public abstract class ADCallHelper implements ADShowVideoChanger {
    ADShowVideoChanger mADShowVideoChanger;
    public ADCallHelper(ADShowVideoChanger object){
        mADShowVideoChanger = object;
    }


    @Override
    public void showTimer(int cur, int t) {
       mADShowVideoChanger.showTimer(cur,t);
    }

    @Override
    public void videoCSJOver(NativeUnifiedADData data) {
        mADShowVideoChanger.videoCSJOver(data);
    }

    @Override
    public void videoOver() {
        mADShowVideoChanger.videoOver();
    }

    @Override
    public void showError() {

    }
}
