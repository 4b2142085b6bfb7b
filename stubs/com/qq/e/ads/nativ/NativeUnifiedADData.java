// Stand-in for the GDT ad SDK's native ad, as NativeUnifiedAD delivers it. The app draws the ad
// from its texts; bindAdToView adds an "AD" mark to the container, makes the clickable views and
// the mark report onADClicked, and reports onADExposed once, on the main thread, when the
// container is on a window. A video ad plays a placeholder in the MediaView: bindMediaView reports
// init, loading, ready, loaded and start, and after AdStandIn.VIDEO_DURATION_MS completed.
// No network, no image, no sound.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.AdStandIn;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.AdPatternType;

import java.util.List;

// Its state is transient: the real SDK hands out an interface with no fields, and app beans that
// Gson fills hold one of these.
public class NativeUnifiedADData {
    private final transient Context context;
    private final transient boolean video;
    private final transient Handler handler = new Handler(Looper.getMainLooper());
    private transient NativeADEventListener eventListener;
    private transient NativeADMediaListener mediaListener;
    private transient DownloadConfirmListener downloadConfirmListener;
    private transient TextView adMark;
    private transient TextView videoView;
    private transient boolean exposed;
    private transient boolean playing;
    private transient boolean starting;

    private final Runnable exposure = new Runnable() {
        @Override
        public void run() {
            if (exposed) {
                return;
            }
            exposed = true;
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        }
    };

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (mediaListener != null) {
                mediaListener.onVideoCompleted();
            }
        }
    };

    private final Runnable start = new Runnable() {
        @Override
        public void run() {
            starting = false;
            handler.removeCallbacks(completion);
            if (mediaListener == null) {
                return;
            }
            mediaListener.onVideoInit();
            mediaListener.onVideoLoading();
            mediaListener.onVideoReady();
            mediaListener.onVideoLoaded(AdStandIn.VIDEO_DURATION_MS);
            mediaListener.onVideoStart();
            playing = true;
            handler.postDelayed(completion, AdStandIn.VIDEO_DURATION_MS);
        }
    };

    private final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                eventListener.onADClicked();
            }
        }
    };

    NativeUnifiedADData(Context context, boolean video) {
        this.context = context;
        this.video = video;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "";
    }

    /** No image: the stand-in ad loads nothing. */
    public String getImgUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    /** Whether the ad downloads an app: never for a stand-in ad, which only opens a page. */
    public boolean isAppAd() {
        return false;
    }

    /** The download status of an app ad: 0 (not downloaded) for a stand-in ad. */
    public int getAppStatus() {
        return 0;
    }

    /** The download progress of an app ad in percent: 0 for a stand-in ad. */
    public int getProgress() {
        return 0;
    }

    public int getAdPatternType() {
        return video ? AdPatternType.NATIVE_VIDEO : AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    /** The video's length in milliseconds, 0 for an image ad. */
    public int getVideoDuration() {
        return video ? AdStandIn.VIDEO_DURATION_MS : 0;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
        if (adMark == null) {
            adMark = AdStandIn.placeholder(this.context);
            adMark.setOnClickListener(click);
        }
        if (adMark.getParent() != null) {
            ((ViewGroup) adMark.getParent()).removeView(adMark);
        }
        container.addView(adMark, params != null ? params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(click);
            }
        }
        // Exposure is counted once the container is on a window, and reported after the caller
        // has set its event listener.
        if (container.isAttachedToWindow()) {
            handler.post(exposure);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    handler.post(exposure);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    /** The stand-in keeps nothing to fetch: a video ad is ready at once. */
    public void preloadVideo(final VideoPreloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        });
    }

    /**
     * Binds (or binds again, with a new listener) the video into the media view and plays it from
     * the start. Does nothing for an image ad.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (!video) {
            return;
        }
        this.mediaListener = listener;
        if (videoView == null) {
            videoView = AdStandIn.placeholder(context);
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaListener != null) {
                        mediaListener.onVideoClicked();
                    }
                    click.onClick(v);
                }
            });
        }
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        mediaView.removeAllViews();
        mediaView.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        starting = true;
        handler.removeCallbacks(start);
        handler.post(start);
    }

    /**
     * Lifecycle hook the app calls to keep the ad's video going. The stand-in video never pauses,
     * so there is nothing to resume.
     */
    public void resume() {
    }

    /**
     * Plays the bound video from the start unless it is playing or about to start already; does
     * nothing before bindMediaView, for an image ad, or after destroy.
     */
    public void startVideo() {
        if (!video || mediaListener == null || playing || starting) {
            return;
        }
        playing = true;
        mediaListener.onVideoStart();
        handler.postDelayed(completion, AdStandIn.VIDEO_DURATION_MS);
    }

    /** Stops the video and every pending callback; the ad reports nothing afterwards. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        starting = false;
        eventListener = null;
        mediaListener = null;
    }
}
