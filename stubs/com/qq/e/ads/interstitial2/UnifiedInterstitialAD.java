// Stand-in for the GDT ad SDK's interstitial. loadAD answers on the main thread: onNoAD while
// com.qq.e.AdStandIn.fail is set; otherwise onADReceive (and onVideoCached for a video ad, see
// AdStandIn.video). show puts the placeholder ad view in a dialog over the activity
// (onRenderSuccess, onADOpened, onADExposure; a video ad then plays for
// AdStandIn.VIDEO_DURATION_MS). A click on it reports onADClicked; closing the dialog (back, or
// close()) reports onADClosed. No network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.AdStandIn;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean video;
    private Dialog dialog;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        }
    };

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        final boolean fail = AdStandIn.fail;
        final AdError error = new AdError(AdStandIn.errorCode, AdStandIn.errorMsg);
        final boolean videoAd = AdStandIn.video;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onNoAD(error);
                    return;
                }
                video = videoAd;
                listener.onADReceive();
                if (video) {
                    listener.onVideoCached();
                }
            }
        });
    }

    public int getAdPatternType() {
        return video ? AdPatternType.NATIVE_VIDEO : AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void show() {
        TextView view = AdStandIn.placeholder(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(completion);
                listener.onADClosed();
            }
        });
        listener.onRenderSuccess();
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
        if (video && mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoLoading();
            mediaListener.onVideoReady(AdStandIn.VIDEO_DURATION_MS);
            mediaListener.onVideoStart();
            handler.postDelayed(completion, AdStandIn.VIDEO_DURATION_MS);
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Drops the dialog and every pending callback without reporting anything more. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
