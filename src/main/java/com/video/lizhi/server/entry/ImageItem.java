/*
 * Holds one public path string, read and written directly without accessors.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

/**
 * 裁剪页选中的一张图片。
 */
public class ImageItem implements Serializable {
    public String path;
}
