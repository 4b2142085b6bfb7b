// Stand-in for the GDT ad SDK's native ad loader. loadData answers on the main thread: the
// requested number of placeholder ads (image or video, see com.qq.e.AdStandIn.video), or onNoAD
// while com.qq.e.AdStandIn.fail is set. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.AdStandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the AdStandIn switches when loadData is called, not when the posted answer runs, so a
 * switch changed in between does not affect an answer already queued.
 */
public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int videoPlayPolicy;
    private int videoADContainerRender;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * In this stub the policy is only stored and changes nothing, while the GDT SDK uses it to
     * decide how a native video plays.
     */
    public void setVideoPlayPolicy(int videoPlayPolicy) {
        this.videoPlayPolicy = videoPlayPolicy;
    }

    public void setVideoADContainerRender(int videoADContainerRender) {
        this.videoADContainerRender = videoADContainerRender;
    }

    public void loadData(final int count) {
        final boolean fail = AdStandIn.fail;
        final AdError error = new AdError(AdStandIn.errorCode, AdStandIn.errorMsg);
        final boolean video = AdStandIn.video;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onNoAD(error);
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeUnifiedADData(context, video));
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
