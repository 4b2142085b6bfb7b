// Stand-in for the GDT ad SDK's banner: a FrameLayout the app places itself. loadAD answers on
// the main thread: onNoAD while com.qq.e.AdStandIn.fail is set; otherwise the placeholder ad view
// fills the banner (onADReceive), and onADExposure follows once the banner is on a window. A
// click on it reports onADClicked. No network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.AdStandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean exposed;

    private final Runnable exposure = new Runnable() {
        @Override
        public void run() {
            if (!exposed) {
                exposed = true;
                listener.onADExposure();
            }
        }
    };

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        final boolean fail = AdStandIn.fail;
        final AdError error = new AdError(AdStandIn.errorCode, AdStandIn.errorMsg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onNoAD(error);
                    return;
                }
                TextView view = AdStandIn.placeholder(getContext());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                removeAllViews();
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                exposed = false;
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    handler.post(exposure);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            handler.post(exposure);
        }
    }
}
