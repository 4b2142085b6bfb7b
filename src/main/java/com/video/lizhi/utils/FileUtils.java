package com.video.lizhi.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Folder sizes, free space and folder listing for the download screens.
 */
public class FileUtils {

    /** Size of a folder and everything in it, as text ("12.3MB"). */
    public static String getDirSize(String dirPath) {
        return formatSize(getLength(new File(dirPath)));
    }

    /** Size of a folder and everything in it, in MB. */
    public static double getDirSize1(String dirPath) {
        return getLength(new File(dirPath)) / 1048576d;
    }

    /** Free space on external storage as text ("3.2GB"). */
    public static String getAvailableSize() {
        return formatSize(getAvailableBytes());
    }

    /** Free space on external storage in GB. */
    public static double getAvailSize() {
        return getAvailableBytes() / 1073741824d;
    }

    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /** The files and folders directly in dirPath (empty when it is no folder). */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File f : files) {
                list.add(f);
            }
        }
        return list;
    }

    /** Deletes everything inside dir and keeps dir itself. */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= delete(f);
            }
        }
        return ok;
    }

    static long getLength(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getLength(f);
            }
        }
        return size;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        return file.delete();
    }

    private static long getAvailableBytes() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1048576) {
            return df.format(bytes / 1024d) + "KB";
        } else if (bytes < 1073741824) {
            return df.format(bytes / 1048576d) + "MB";
        }
        return df.format(bytes / 1073741824d) + "GB";
    }
}
