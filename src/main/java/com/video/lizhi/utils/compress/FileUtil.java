package com.video.lizhi.utils.compress;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /** Whether a file (or folder) exists at path. */
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
