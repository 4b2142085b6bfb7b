/*
 * Stand-in for com.tencent.liteav.demo.play.controller.TCVodControllerBase of the Tencent
 * SuperPlayer UI module: the base of the control layers (small = window, large = full screen,
 * float) that lie over the video in SuperPlayerView. It draws nothing itself; the app's
 * controllers extend the small / large / float classes and build their own views.
 * SuperPlayerView hands each controller a VodController (to pause, resume, seek, switch play mode
 * or quality) and pushes the play state into it through updatePlayState, updateVideoProgress,
 * updateTitle and updateReplay; subclasses override those to show the state.
 */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.play.view.TCVideoQulity;

public class TCVodControllerBase extends RelativeLayout {

    /** Position of the stream now playing, in seconds (SuperPlayerView sets it on each progress event). */
    public static long mCurrent;

    /** Control of the projection (cast) target from the controller's seek bar and volume. */
    public interface ScreenControlCallBack {
        void schedule(int progress);

        void volume(int progress);
    }

    /** What a controller may ask of the player view. Modes: 1 window, 2 full screen, 3 float. */
    public interface VodController {
        void onRequestPlayMode(int requestPlayMode);

        void pause();

        void resume();

        void seekTo(int position);

        /** The user dragged the seek bar to position (seconds). */
        void onCalculateSeek(int position);

        void onQualitySelect(TCVideoQulity quality, boolean userSelect);
    }

    protected VodController mVodController;
    protected ScreenControlCallBack mScreenControlCallBack;
    protected boolean mShowing;
    protected boolean mIsPlaying;
    protected boolean mIsReplay;
    protected long mDuration;
    protected String mTitle;

    public TCVodControllerBase(Context context) {
        super(context);
    }

    public TCVodControllerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCVodControllerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVodController(VodController vodController) {
        mVodController = vodController;
    }

    public void setControlCallBack(ScreenControlCallBack callBack) {
        mScreenControlCallBack = callBack;
    }

    /** Shows the control bars (onShow draws them). */
    public void show() {
        mShowing = true;
        onShow();
    }

    /** Hides the control bars (onHide removes them). */
    public void hide() {
        mShowing = false;
        onHide();
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    public void updatePlayState(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    /** Current position and duration in seconds (the position is also in mCurrent). */
    public void updateVideoProgress(long current, long duration) {
        mDuration = duration;
    }

    public void updateTitle(String title) {
        mTitle = title;
    }

    /** True when the stream has ended and the replay button should show. */
    public void updateReplay(boolean replay) {
        mIsReplay = replay;
    }
}
