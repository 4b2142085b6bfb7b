/*
 * Adds a translucent top bar with two text buttons to the floating-window controller; init()
 * builds it from every constructor. "还原" asks the inherited vod controller for play mode 1, while
 * "关闭" first resets the bound player view and then makes the same request. initPlay must be called
 * to bind that view; until then, closing only changes the mode.
 */
package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.controller.TCVodControllerFloat;

/**
 * 悬浮小窗模式的播放控制层：关闭小窗，或回到窗口播放
 */
public class MyTCVodControllerFloat extends TCVodControllerFloat {

    /**
     * Null until initPlay is called.
     */
    private MySuperPlayerView playerView;

    public MyTCVodControllerFloat(Context context) {
        super(context);
        init();
    }

    public MyTCVodControllerFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTCVodControllerFloat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END);
        // ARGB black with alpha 0x66 (102 of 255), so the video shows through the bar.
        bar.setBackgroundColor(0x66000000);
        TextView back = new TextView(getContext());
        back.setText("还原");
        back.setTextColor(Color.WHITE);
        // Padding is in raw pixels, not dp, so the buttons look smaller on dense screens.
        back.setPadding(12, 8, 12, 8);
        back.setOnClickListener(v -> onBack());
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(12, 8, 12, 8);
        close.setOnClickListener(v -> closeView());
        bar.addView(back);
        bar.addView(close);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(bar, params);
    }

    /** The player view whose float mode this controls. */
    public void initPlay(MySuperPlayerView playerView) {
        this.playerView = playerView;
    }

    /** Back from the floating window to window play. */
    public void onBack() {
        if (mVodController != null) {
            // Without a vod controller the request is skipped and nothing happens.
            mVodController.onRequestPlayMode(1);
        }
    }

    /** Closes the floating window: the stream stops and the window play mode is restored. */
    public void closeView() {
        if (playerView != null) {
            // Skipped when initPlay was never called; onBack below still runs.
            playerView.resetPlayer();
        }
        onBack();
    }
}
