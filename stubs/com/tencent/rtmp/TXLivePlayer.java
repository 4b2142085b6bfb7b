/*
 * Stand-in for com.tencent.rtmp.TXLivePlayer of the Tencent LiteAV player SDK. The app uses only
 * its snapshot listener type (TXVodPlayer.snapshot takes it).
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePlayer {

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }
}
