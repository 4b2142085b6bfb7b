package com.video.lizhi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders. Downloads live under the app's own cache folder ({@link #getCacheDirectory});
 * older installs kept them in a folder named after the package on shared storage
 * ({@link #getTrueCacheDirectory}), from where MainActivity moves them.
 */
public class StorageUtils {

    /** The app's external cache folder, or its internal one when there is no external storage. */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    /** The package's folder on shared storage: {@code <storage>/<package>/cache}. */
    public static File getTrueCacheDirectory(Context context) {
        return new File(new File(Environment.getExternalStorageDirectory(), context.getPackageName()), "cache");
    }
}
