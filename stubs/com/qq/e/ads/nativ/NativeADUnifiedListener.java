// Stand-in for the GDT ad SDK: answer to NativeUnifiedAD.loadData, the loaded ads or the error.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> adList);

    void onNoAD(AdError error);
}
