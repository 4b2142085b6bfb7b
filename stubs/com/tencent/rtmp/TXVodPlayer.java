/*
 * Stand-in for com.tencent.rtmp.TXVodPlayer of the Tencent LiteAV player SDK (the on-demand video
 * player; a renderer, so it is not rebuilt). It decodes nothing and opens no connection: it keeps
 * the URL, the play / pause / seek state, the position and the duration, and sends the play events
 * the app listens for through the listener set with setVodListener, always on the main thread and
 * never from inside the call that caused them:
 * - startPlay with a usable URL: PLAY_EVT_VOD_PLAY_PREPARED (2013); with auto play (the default)
 *   then PLAY_EVT_PLAY_BEGIN (2004) and PLAY_EVT_RCV_FIRST_I_FRAME (2003);
 * - while playing: PLAY_EVT_PLAY_PROGRESS (2005) every progress interval of the config (500 ms by
 *   default) with EVT_PLAY_PROGRESS_MS / EVT_PLAY_DURATION_MS, and onNetStatus every 2 s;
 * - at the end of the duration: PLAY_EVT_PLAY_END (2006);
 * - startPlay with an empty or unusable URL (no http/https/rtmp/rtsp host, or a local file that
 *   does not exist): PLAY_ERR_NET_DISCONNECT (-2301).
 * Without a stream to measure, every stream lasts DEFAULT_DURATION_MS and has a 1280x720 frame.
 * The position advances with the uptime clock (times the rate) while playing. The render view gets
 * a label with the URL in place of the picture.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXVodPlayer {

    /** Duration of every stream, since there is no stream to read it from: 10 minutes. */
    static final int DEFAULT_DURATION_MS = 10 * 60 * 1000;
    /** Frame size reported in onNetStatus. */
    static final int FRAME_WIDTH = 1280;
    static final int FRAME_HEIGHT = 720;
    private static final int NET_STATUS_INTERVAL_MS = 2000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mPlayerView;
    private TextView mLabel;
    private TXVodPlayConfig mConfig = new TXVodPlayConfig();
    private boolean mAutoPlay = true;
    private int mRenderRotation;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private float mRate = 1f;

    private String mUrl;
    /** Changes on every startPlay / stopPlay, so events queued for an older stream are dropped. */
    private int mSession;
    private boolean mStarted;
    private boolean mBegun;
    private boolean mPlaying;
    private boolean mEnded;
    private long mPositionMs;
    private long mDurationMs;
    private long mLastTick;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
        }
    };

    private final Runnable mNetStatusTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            Bundle status = new Bundle();
            status.putInt(TXLiveConstants.NET_STATUS_NET_SPEED, 0);
            status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, FRAME_WIDTH);
            status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, FRAME_HEIGHT);
            int session = mSession;
            if (mListener != null) {
                mListener.onNetStatus(TXVodPlayer.this, status);
            }
            if (session == mSession && mPlaying) {
                mHandler.postDelayed(this, NET_STATUS_INTERVAL_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
        mContext = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config != null ? config : new TXVodPlayConfig();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /** Playback speed; the position advances this many times faster than the clock. */
    public void setRate(float rate) {
        advance();
        mRate = rate;
    }

    /** Moves the rendering (the URL label) into view; null detaches it. */
    public void setPlayerView(TXCloudVideoView view) {
        if (mLabel != null && mLabel.getParent() != null) {
            ((ViewGroup) mLabel.getParent()).removeView(mLabel);
        }
        mPlayerView = view;
        if (view != null && mUrl != null) {
            showLabel(mUrl);
        }
    }

    /** Returns 0 when the URL is taken, -1 for an empty one (which also reports -2301). */
    public int startPlay(String url) {
        stopPlay(false);
        mUrl = url;
        final int session = mSession;
        if (!isUsableUrl(url)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (session == mSession) {
                        sendEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "net disconnect: " + url);
                    }
                }
            });
            return TextUtils.isEmpty(url) ? -1 : 0;
        }
        mStarted = true;
        mDurationMs = DEFAULT_DURATION_MS;
        mPositionMs = 0;
        showLabel(url);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session != mSession) {
                    return;
                }
                sendEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "vod prepared");
                if (session == mSession && mAutoPlay && !mBegun) {
                    begin();
                }
            }
        });
        return 0;
    }

    /** Stops and forgets the stream; with clearLastFrame the view loses the URL label too. */
    public int stopPlay(boolean clearLastFrame) {
        mSession++;
        mHandler.removeCallbacksAndMessages(null);
        mStarted = false;
        mBegun = false;
        mPlaying = false;
        mEnded = false;
        mPositionMs = 0;
        mDurationMs = 0;
        if (clearLastFrame && mLabel != null) {
            mLabel.setText("");
        }
        return 0;
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        advance();
        mPlaying = false;
        mHandler.removeCallbacks(mProgressTick);
        mHandler.removeCallbacks(mNetStatusTick);
    }

    /** Continues after pause; starts a prepared stream that had no auto play; replays an ended one. */
    public void resume() {
        if (!mStarted || mPlaying) {
            return;
        }
        if (mEnded) {
            mEnded = false;
            mPositionMs = 0;
            begin();
        } else if (!mBegun) {
            begin();
        } else {
            startClock();
        }
    }

    /** Jumps to the given second (kept within the duration) and reports the new position. */
    public void seek(int seconds) {
        if (!mStarted) {
            return;
        }
        advance();
        mPositionMs = Math.max(0, Math.min((long) seconds * 1000L, mDurationMs));
        if (mEnded && mPositionMs < mDurationMs) {
            mEnded = false;
        }
        final int session = mSession;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session == mSession) {
                    sendProgress();
                }
            }
        });
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Current position in seconds. */
    public float getCurrentPlaybackTime() {
        advance();
        return mPositionMs / 1000f;
    }

    /** Hands a picture of the current frame (a dark bitmap of the view's size) to the listener. */
    public void snapshot(final TXLivePlayer.ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        int w = mPlayerView != null && mPlayerView.getWidth() > 0 ? mPlayerView.getWidth() : FRAME_WIDTH / 8;
        int h = mPlayerView != null && mPlayerView.getHeight() > 0 ? mPlayerView.getHeight() : FRAME_HEIGHT / 8;
        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLACK);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(bmp);
            }
        });
    }

    private void begin() {
        mBegun = true;
        int session = mSession;
        startClock();
        sendEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        if (session == mSession) {
            sendEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame: " + mUrl);
        }
    }

    private void startClock() {
        mPlaying = true;
        mLastTick = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mProgressTick);
        mHandler.removeCallbacks(mNetStatusTick);
        mHandler.postDelayed(mProgressTick, mConfig.progressInterval);
        mHandler.postDelayed(mNetStatusTick, NET_STATUS_INTERVAL_MS);
    }

    private void onProgressTick() {
        if (!mPlaying) {
            return;
        }
        advance();
        int session = mSession;
        boolean atEnd = mPositionMs >= mDurationMs;
        if (atEnd) {
            mPlaying = false;
            mEnded = true;
            mHandler.removeCallbacks(mNetStatusTick);
        }
        sendProgress();
        if (session != mSession) {
            return;
        }
        if (atEnd) {
            sendEvent(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
        } else if (mPlaying) {
            mHandler.postDelayed(mProgressTick, mConfig.progressInterval);
        }
    }

    private void advance() {
        if (!mPlaying) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        mPositionMs = Math.min(mDurationMs, mPositionMs + (long) ((now - mLastTick) * mRate));
        mLastTick = now;
    }

    private void sendProgress() {
        Bundle param = newEventBundle("play progress");
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) mPositionMs);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) mDurationMs);
        param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) mDurationMs);
        param.putFloat(TXLiveConstants.EVT_PLAY_PROGRESS, mPositionMs / 1000f);
        param.putFloat(TXLiveConstants.EVT_PLAY_DURATION, mDurationMs / 1000f);
        if (mListener != null) {
            mListener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
        }
    }

    private void sendEvent(int event, String msg) {
        if (mListener != null) {
            mListener.onPlayEvent(this, event, newEventBundle(msg));
        }
    }

    private static Bundle newEventBundle(String msg) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, msg);
        param.putLong(TXLiveConstants.EVT_TIME, System.currentTimeMillis());
        return param;
    }

    private void showLabel(String url) {
        if (mPlayerView == null) {
            return;
        }
        if (mLabel == null) {
            mLabel = new TextView(mContext);
            mLabel.setTextColor(Color.LTGRAY);
            mLabel.setTextSize(12);
            mLabel.setGravity(Gravity.CENTER);
        }
        if (mLabel.getParent() != mPlayerView) {
            if (mLabel.getParent() != null) {
                ((ViewGroup) mLabel.getParent()).removeView(mLabel);
            }
            mPlayerView.addView(mLabel, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mLabel.setText(url);
    }

    /** Network URLs need a host; local ones (a path or file://) must name an existing file. */
    private static boolean isUsableUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            String path = scheme == null ? url.trim() : uri.getPath();
            return path != null && new File(path).isFile();
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "rtmp":
            case "rtmps":
            case "rtsp":
                return !TextUtils.isEmpty(uri.getHost());
            default:
                return false;
        }
    }
}
