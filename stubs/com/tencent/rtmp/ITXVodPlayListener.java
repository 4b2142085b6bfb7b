/*
 * Stand-in for com.tencent.rtmp.ITXVodPlayListener of the Tencent LiteAV player SDK: the listener
 * a TXVodPlayer reports its play events and its net status to (on the main thread).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
