/*
 * Stand-in for the ijkplayer-backed video view of the Tencent SuperPlayer UI module as the app
 * uses it (SuperPlayerView.coloud_ijk_view, the second decoder path for streams the Tencent player
 * cannot open). The stand-in player opens every usable URL, so this path never starts
 * (SuperPlayerView.isStartIjkPlay stays false) and the view stays hidden; it keeps the speed it is
 * given for when it would play.
 */
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TCIjkVideoView extends FrameLayout {

    private float mSpeed = 1f;

    public TCIjkVideoView(Context context) {
        this(context, null);
    }

    public TCIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Playback speed. */
    public void setSeed(float speed) {
        mSpeed = speed;
    }
}
