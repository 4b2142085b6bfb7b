/*
 * Stand-in for com.tencent.liteav.demo.play.controller.TCVodControllerSmall of the Tencent
 * SuperPlayer UI module: the control layer SuperPlayerView shows in window play mode. All of its
 * behaviour is in TCVodControllerBase; the app's controller for this mode extends it.
 */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;

public class TCVodControllerSmall extends TCVodControllerBase {

    public TCVodControllerSmall(Context context) {
        super(context);
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
