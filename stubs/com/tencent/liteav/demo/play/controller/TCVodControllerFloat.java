/*
 * Stand-in for com.tencent.liteav.demo.play.controller.TCVodControllerFloat of the Tencent
 * SuperPlayer UI module: the control layer SuperPlayerView shows in floating-window play mode. All of its
 * behaviour is in TCVodControllerBase; the app's controller for this mode extends it.
 */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;

public class TCVodControllerFloat extends TCVodControllerBase {

    public TCVodControllerFloat(Context context) {
        super(context);
    }

    public TCVodControllerFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCVodControllerFloat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
