// Stand-in for the CSJ ad SDK's express (template) ad, as TTAdNative delivers it. render answers
// on the main thread with onRenderSuccess and the placeholder ad view, sized to the slot's
// express size (dp); once that view is on a window it reports onAdShow, and a video ad (see
// AdStandIn.video) starts and after AdStandIn.VIDEO_DURATION_MS completes. A click on it reports
// onAdClicked. An interaction ad is shown in a dialog over the activity; closing the dialog
// reports onAdDismiss. No network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Its state is transient: the real SDK hands out an interface with no fields, and app beans that
// Gson fills hold one of these.
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The listener of an interaction ad, which is also told when its dialog is closed. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final transient Context context;
    private final transient AdSlot adSlot;
    private final transient boolean video;
    private final transient Handler handler = new Handler(Looper.getMainLooper());
    private transient ExpressAdInteractionListener interactionListener;
    private transient ExpressVideoAdListener videoAdListener;
    private transient Activity dislikeActivity;
    private transient TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private transient TextView expressView;
    private transient boolean shown;

    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (shown) {
                return;
            }
            shown = true;
            if (interactionListener != null) {
                interactionListener.onAdShow(expressView, AdStandIn.INTERACTION_TYPE_BROWSER);
            }
            if (video && videoAdListener != null) {
                videoAdListener.onVideoLoad();
                videoAdListener.onVideoAdStartPlay();
                handler.postDelayed(completion, AdStandIn.VIDEO_DURATION_MS);
            }
        }
    };

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (videoAdListener != null) {
                videoAdListener.onVideoAdComplete();
            }
        }
    };

    TTNativeExpressAd(Context context, AdSlot adSlot, boolean video) {
        this.context = context;
        this.adSlot = adSlot;
        this.video = video;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    /** Kept for the ad's "not interested" choice; the placeholder view offers none. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (expressView == null) {
                    expressView = createView();
                }
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(expressView, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
                }
            }
        });
    }

    /**
     * Shows the rendered interaction ad in a dialog over the activity. Call after onRenderSuccess.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (expressView.getParent() != null) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(expressView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (interactionListener instanceof AdInteractionListener) {
                    ((AdInteractionListener) interactionListener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    private TextView createView() {
        TextView view = AdStandIn.placeholder(context);
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSlot.expressViewAcceptedWidth > 0 ? Math.round(adSlot.expressViewAcceptedWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = adSlot.expressViewAcceptedHeight > 0 ? Math.round(adSlot.expressViewAcceptedHeight * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, AdStandIn.INTERACTION_TYPE_BROWSER);
                }
            }
        });
        // Shown once the view is on a window, reported after the caller has placed it.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
