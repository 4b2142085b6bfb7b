// Stand-in for the GDT ad SDK: events of a native ad bound to a view (exposure, click, error,
// status).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
