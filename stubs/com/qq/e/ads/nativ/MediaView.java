// Stand-in for the GDT ad SDK's video surface of a native ad: a plain FrameLayout into which
// NativeUnifiedADData.bindMediaView puts the placeholder ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
