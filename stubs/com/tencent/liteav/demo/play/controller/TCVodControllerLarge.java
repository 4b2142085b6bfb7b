/*
 * Stand-in for com.tencent.liteav.demo.play.controller.TCVodControllerLarge of the Tencent
 * SuperPlayer UI module: the control layer SuperPlayerView shows in full-screen play mode. All of its
 * behaviour is in TCVodControllerBase; the app's controller for this mode extends it.
 */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;

public class TCVodControllerLarge extends TCVodControllerBase {

    public TCVodControllerLarge(Context context) {
        super(context);
    }

    public TCVodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCVodControllerLarge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
