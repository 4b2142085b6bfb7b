/*
 * Four callbacks; ADCallHelper forwards three of them to a wrapped instance and leaves showError
 * empty.
 */
package com.video.lizhi.utils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public interface ADShowVideoChanger {
    void showTimer(int allTime,int cur);

    void videoCSJOver(NativeUnifiedADData data);

    void videoOver();

    void showError();

}
