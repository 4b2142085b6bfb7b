// Stand-in for JeffVideoCache's obfuscated storage helper (com.jeffmony.videocache.f.g; library not
// served): a(context) is the folder the video cache lives in, <app cache dir>/video-cache (not
// created here; MainActivity makes it).
package com.jeffmony.videocache.f;

import android.content.Context;

import java.io.File;

public class g {
    public static File a(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}
