/*
 * Stand-in for com.tencent.liteav.demo.play.SuperPlayerView of the Tencent SuperPlayer UI module
 * (in the variant the app builds on: playWithMode with an ad flag, a SuperPlayEvt state listener,
 * the ijk fallback view and the subclass hooks onPauseLet, mMyCalculateSeek, mMyQualitySelect and
 * tCVodControllerBaseCallBack). A FrameLayout that plays a SuperPlayerModel through the
 * TXVodPlayer stand-in. It shows a plain placeholder: a dark render view with the title at the
 * top and the playing URL in the middle.
 *
 * Views: a subclass may return a layout from getLayoutId(); it is inflated into this view, and the
 * TXCloudVideoView, TCIjkVideoView and the three controllers (TCVodControllerSmall / Large / Float
 * or subclasses) are looked up in it by type. A render view and an ijk view are added when the
 * layout has none; controllers are optional.
 *
 * Play modes (getPlayMode): 1 window (small controller shown), 2 full screen (large controller,
 * landscape), 3 float (float controller). A controller switches mode through its VodController.
 *
 * SuperPlayEvt.playChangger receives every play event code of the player (2003, 2004, 2005, 2006,
 * 2013, -2301 ...), and also 2807 on entering full screen, 2808 on going back to the window, and
 * -8995 right after 2006 (the stream played to its end).
 */
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.controller.TCVodControllerFloat;
import com.tencent.liteav.demo.play.controller.TCVodControllerLarge;
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;
import com.tencent.liteav.demo.play.view.TCIjkVideoView;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SuperPlayerView extends FrameLayout implements ITXVodPlayListener {

    private static final int PLAYMODE_WINDOW = 1;
    private static final int PLAYMODE_FULLSCREEN = 2;
    private static final int PLAYMODE_FLOAT = 3;
    /** States sent to SuperPlayEvt besides the player's own event codes. */
    private static final int STATE_FULLSCREEN = 2807;
    private static final int STATE_WINDOW = 2808;
    private static final int STATE_PLAY_FINISHED = -8995;

    /** Listener of the player's states (event codes, see the class comment). */
    public interface SuperPlayEvt {
        void playChangger(int state);
    }

    protected TXVodPlayer mVodPlayer;
    protected TXCloudVideoView mTXCloudVideoView;
    /** Second decoder path; never started by the stand-in (isStartIjkPlay stays false). */
    protected TCIjkVideoView coloud_ijk_view;
    protected boolean isStartIjkPlay = false;
    protected TCVodControllerSmall mVodControllerSmall;
    protected TCVodControllerLarge mVodControllerLarge;
    protected TCVodControllerFloat mVodControllerFloat;
    /** The model now playing (both fields hold the same one). */
    protected SuperPlayerModel superPlayerModel;
    public SuperPlayerModel mCurrentSuperPlayerModel;

    private SuperPlayEvt mSuperPlayEvt;
    private int mPlayMode = PLAYMODE_WINDOW;
    private TextView mTitleView;

    private final TCVodControllerBase.VodController mVodController = new TCVodControllerBase.VodController() {
        @Override
        public void onRequestPlayMode(int requestPlayMode) {
            requestPlayMode(requestPlayMode);
        }

        @Override
        public void pause() {
            onPause();
            onPauseLet();
        }

        @Override
        public void resume() {
            onResume();
        }

        @Override
        public void seekTo(int position) {
            SuperPlayerView.this.seekTo(position);
        }

        @Override
        public void onCalculateSeek(int position) {
            mMyCalculateSeek(position);
        }

        @Override
        public void onQualitySelect(TCVideoQulity quality, boolean userSelect) {
            mMyQualitySelect(quality, userSelect);
        }
    };

    public SuperPlayerView(Context context) {
        super(context);
        initView(context);
        initVod();
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initVod();
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initVod();
    }

    /** Layout inflated into this view; 0 builds the plain placeholder only. */
    public int getLayoutId() {
        return 0;
    }

    protected void initView(Context context) {
        setBackgroundColor(Color.rgb(0x1a, 0x1a, 0x1a));
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTXCloudVideoView = findByType(this, TXCloudVideoView.class);
        if (mTXCloudVideoView == null) {
            mTXCloudVideoView = new TXCloudVideoView(context);
            addView(mTXCloudVideoView, 0, fill);
        }
        coloud_ijk_view = findByType(this, TCIjkVideoView.class);
        if (coloud_ijk_view == null) {
            coloud_ijk_view = new TCIjkVideoView(context);
            addView(coloud_ijk_view, 1, fill);
        }
        coloud_ijk_view.setVisibility(View.GONE);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(14);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitleView.setPadding(pad, pad, pad, pad);
        mTXCloudVideoView.addView(mTitleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        mVodControllerSmall = findByType(this, TCVodControllerSmall.class);
        mVodControllerLarge = findByType(this, TCVodControllerLarge.class);
        mVodControllerFloat = findByType(this, TCVodControllerFloat.class);
        for (TCVodControllerBase controller : controllers()) {
            controller.setVodController(mVodController);
        }
        applyPlayMode();
    }

    /** Creates the player on first use and (re)attaches it to this view. */
    protected void initVod() {
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(getContext());
        }
        mVodPlayer.setVodListener(this);
        mVodPlayer.setPlayerView(mTXCloudVideoView);
    }

    public void playWithMode(SuperPlayerModel model) {
        playWithMode(model, true);
    }

    /**
     * Plays model.videoURL from the start, with the model's headers and speed. adopenAd is taken
     * as given; the stand-in plays no ads, so it changes nothing here.
     */
    public void playWithMode(SuperPlayerModel model, boolean adopenAd) {
        superPlayerModel = model;
        mCurrentSuperPlayerModel = model;
        initVod();
        mTitleView.setText(model.title);
        for (TCVodControllerBase controller : controllers()) {
            controller.updateTitle(model.title);
            controller.updateReplay(false);
            controller.updatePlayState(false);
        }
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setHeaders(model.mHeader);
        mVodPlayer.setConfig(config);
        mVodPlayer.setAutoPlay(true);
        mVodPlayer.setRate((float) model.speed);
        mVodPlayer.startPlay(model.videoURL);
    }

    public void setSuperPlayEvt(SuperPlayEvt superPlayEvt) {
        mSuperPlayEvt = superPlayEvt;
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public void onResume() {
        mVodPlayer.resume();
        if (mVodPlayer.isPlaying()) {
            for (TCVodControllerBase controller : controllers()) {
                controller.updatePlayState(true);
            }
        }
    }

    public void onPause() {
        mVodPlayer.pause();
        for (TCVodControllerBase controller : controllers()) {
            controller.updatePlayState(false);
        }
    }

    /** Stops the stream; the view keeps its player and listener for the next play. */
    public void resetPlayer() {
        mVodPlayer.stopPlay(true);
        for (TCVodControllerBase controller : controllers()) {
            controller.updatePlayState(false);
        }
    }

    /** Stops the stream and detaches the player from this view until the next playWithMode. */
    public void release() {
        resetPlayer();
        mVodPlayer.setVodListener(null);
        mVodPlayer.setPlayerView(null);
    }

    /** Seeks to position (seconds). */
    public void seekTo(int position) {
        mVodPlayer.seek(position);
    }

    /** Rotates the picture by the given degrees. */
    public void setVodRedios(int rotation) {
        mVodPlayer.setRenderRotation(rotation);
    }

    /** The user's drag of a seek bar ended at seek (seconds); seeks there. */
    public void mMyCalculateSeek(int seek) {
        seekTo(seek);
    }

    /** A quality was chosen: a quality with its own URL continues there at the same position. */
    protected void mMyQualitySelect(TCVideoQulity quality, boolean userselect) {
        if (quality == null || TextUtils.isEmpty(quality.url)) {
            return;
        }
        int position = (int) mVodPlayer.getCurrentPlaybackTime();
        mVodPlayer.startPlay(quality.url);
        mVodPlayer.seek(position);
    }

    /** Called after a controller paused the playback. */
    protected void onPauseLet() {
    }

    /** Brings the controllers in line with a play event. */
    protected void tCVodControllerBaseCallBack(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                for (TCVodControllerBase controller : controllers()) {
                    controller.updateReplay(false);
                    controller.updatePlayState(true);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                for (TCVodControllerBase controller : controllers()) {
                    controller.updatePlayState(false);
                    controller.updateReplay(true);
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                for (TCVodControllerBase controller : controllers()) {
                    controller.updatePlayState(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            long current = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000;
            long duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS) / 1000;
            TCVodControllerBase.mCurrent = current;
            for (TCVodControllerBase controller : controllers()) {
                controller.updateVideoProgress(current, duration);
            }
        }
        tCVodControllerBaseCallBack(event);
        if (mSuperPlayEvt != null) {
            mSuperPlayEvt.playChangger(event);
            if (event == TXLiveConstants.PLAY_EVT_PLAY_END && mSuperPlayEvt != null) {
                mSuperPlayEvt.playChangger(STATE_PLAY_FINISHED);
            }
        }
    }

    /** Net status of the player; the base view shows nothing of it (subclasses do). */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    private void requestPlayMode(int mode) {
        if (mode == mPlayMode) {
            return;
        }
        mPlayMode = mode;
        applyPlayMode();
        Context context = getContext();
        if (context instanceof Activity) {
            if (mode == PLAYMODE_FULLSCREEN) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (mode == PLAYMODE_WINDOW) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mSuperPlayEvt != null) {
            if (mode == PLAYMODE_FULLSCREEN) {
                mSuperPlayEvt.playChangger(STATE_FULLSCREEN);
            } else if (mode == PLAYMODE_WINDOW) {
                mSuperPlayEvt.playChangger(STATE_WINDOW);
            }
        }
    }

    /** Shows the controller of the current play mode and hides the others. */
    private void applyPlayMode() {
        if (mVodControllerSmall != null) {
            mVodControllerSmall.setVisibility(mPlayMode == PLAYMODE_WINDOW ? View.VISIBLE : View.GONE);
        }
        if (mVodControllerLarge != null) {
            mVodControllerLarge.setVisibility(mPlayMode == PLAYMODE_FULLSCREEN ? View.VISIBLE : View.GONE);
        }
        if (mVodControllerFloat != null) {
            mVodControllerFloat.setVisibility(mPlayMode == PLAYMODE_FLOAT ? View.VISIBLE : View.GONE);
        }
    }

    private TCVodControllerBase[] controllers() {
        int n = (mVodControllerSmall != null ? 1 : 0) + (mVodControllerLarge != null ? 1 : 0)
                + (mVodControllerFloat != null ? 1 : 0);
        TCVodControllerBase[] list = new TCVodControllerBase[n];
        int i = 0;
        if (mVodControllerSmall != null) list[i++] = mVodControllerSmall;
        if (mVodControllerLarge != null) list[i++] = mVodControllerLarge;
        if (mVodControllerFloat != null) list[i] = mVodControllerFloat;
        return list;
    }

    private static <T extends View> T findByType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findByType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
