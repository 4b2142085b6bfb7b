package jaygoo.library.m3u8downloader.b;

import java.io.File;

import jaygoo.library.m3u8downloader.q;

/**
 * File helpers of the library: where a download is kept, and removing it.
 */
public class p {

    /**
     * The folder a download is kept in: for a URL, a folder named by the URL's MD5 under q.c(); a
     * local path (as a segmented download's path is) is its own folder.
     */
    public static String a(String url) {
        if (url == null) {
            return q.c();
        }
        if (url.startsWith(File.separator)) {
            return url;
        }
        return q.c() + File.separator + Md5Util.md5(url);
    }

    /** Deletes file, or a folder with everything in it. */
    public static boolean a(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return file.delete();
    }
}
