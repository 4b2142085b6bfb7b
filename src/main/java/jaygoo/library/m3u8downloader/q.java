package jaygoo.library.m3u8downloader;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.File;

/**
 * Where downloads are kept: c() is the root folder, one folder per download below it. Unless a()
 * set it, the root is "m3u8Downloader" in the app's external cache folder (its internal one when
 * there is none), the app being the one OkGo was initialised with.
 */
public class q {
    private static String saveDir;

    /** Sets the root folder. */
    public static void a(String dir) {
        saveDir = dir;
    }

    /** The root folder of all downloads. */
    public static String c() {
        if (saveDir != null) {
            return saveDir;
        }
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "m3u8Downloader").getAbsolutePath();
    }
}
