/*
 * Stand-in for com.tencent.rtmp.ui.TXCloudVideoView of the Tencent LiteAV player SDK: the view a
 * player renders into. Here it is a plain dark FrameLayout; the player stand-in puts a label with
 * the playing URL into it instead of video frames.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
