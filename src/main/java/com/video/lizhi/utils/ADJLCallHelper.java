/*
 * Wraps another ADShowChanger and forwards timerOut to it, leaves showError empty, and as an
 * abstract class leaves any other ADShowChanger methods to subclasses.
 */
package com.video.lizhi.utils;

public abstract class ADJLCallHelper implements ADShowChanger {
    ADShowChanger mADShowVideoChanger;
    public ADJLCallHelper(ADShowChanger object){
        mADShowVideoChanger = object;
    }




    @Override
    public void timerOut() {
        mADShowVideoChanger.timerOut();
    }

    @Override
    public void showError() {

    }
}
