package com.video.lizhi.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes whole folders; MainActivity moves the old m3u8Downloader folder with them
 * (copy, then delete the source only when the copy succeeded).
 */
public class CopyFolderUtils {

    /**
     * Copies every file and sub-folder of oldPath into newPath, creating newPath as needed and
     * overwriting files of the same name. Returns false when oldPath is not a folder or any file
     * fails to copy.
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        File src = new File(oldPath);
        if (!src.isDirectory()) {
            return false;
        }
        File dst = new File(newPath);
        if (!dst.exists() && !dst.mkdirs()) {
            return false;
        }
        File[] files = src.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            File target = new File(dst, file.getName());
            if (file.isDirectory()) {
                if (!copyFolder(file.getPath(), target.getPath())) {
                    return false;
                }
            } else if (!copyFile(file, target)) {
                return false;
            }
        }
        return true;
    }

    private static boolean copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file or a folder with everything in it. Returns true when nothing is left at the
     * path.
     */
    public static boolean DeleteFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        deleteRecursively(file);
        return !file.exists();
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }
}
