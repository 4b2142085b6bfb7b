package com.nextjoy.library.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage folders of the library.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The folder for downloaded files: Android/data/&lt;package&gt;/files/Download on external
     * storage when it is mounted, files/Download in internal storage otherwise. Created when
     * missing.
     */
    public static File getDownloadDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
