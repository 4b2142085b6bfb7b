/*
 * Starts photo capture or gallery selection through GetPhotoActivity and supplies the fixed crop
 * settings that the crop step reads back through the getters. Only one instance exists, so the
 * crop page and its callers share one selected-image list.
 */
package com.video.lizhi.utils.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.rest.Acticity.GetPhotoActivity;
import com.video.lizhi.server.entry.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照 / 相册选图的入口和裁剪参数。拍照或选图交给 GetPhotoActivity：需要裁剪时再进入
 * ImageCropActivity，裁剪结果以事件 6145（"file://路径"）送出；不裁剪时直接送出选中的图片。
 */
public class ImagePickerManager {
    /**
     * volatile makes the double-checked locking in ins() publish a fully built instance to other
     * threads.
     */
    private static volatile ImagePickerManager instance;

    /**
     * Every crop setting is final with no setter, so each caller gets an 800x800 rectangular crop
     * box and an 800x800 output.
     */
    private final CropImageView.Style style = CropImageView.Style.RECTANGLE; // 裁剪框样式
    private final int focusWidth = 800;   // 裁剪框宽度（像素）
    private final int focusHeight = 800;  // 裁剪框高度（像素）
    private final int outPutX = 800;      // 裁剪后输出宽度
    private final int outPutY = 800;      // 裁剪后输出高度
    /**
     * Only matters for a circular crop box; with the RECTANGLE style it has no effect.
     */
    private final boolean saveRectangle = false; // 圆形裁剪框时是否按矩形保存
    /**
     * The same list object is handed to every caller, so one caller's changes are visible to all
     * the others.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePickerManager() {
    }

    public static ImagePickerManager ins() {
        if (instance == null) {
            synchronized (ImagePickerManager.class) {
                if (instance == null) {
                    instance = new ImagePickerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 拍照
     *
     * @param isCrop 拍完后是否进入裁剪
     */
    public void takePhoto(Activity activity, boolean isCrop) {
        // The true flag starts the camera; pickPhoto passes false to open the gallery instead.
        GetPhotoActivity.start(activity, true, isCrop);
    }

    /**
     * 从相册选择一张图片
     *
     * @param isCrop 选完后是否进入裁剪
     */
    public void pickPhoto(Activity activity, boolean isCrop) {
        GetPhotoActivity.start(activity, false, isCrop);
    }

    /**
     * 裁剪图片的保存目录
     */
    public File getCropCacheFolder(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead. The folder is only named here, not created.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(root, "ImagePicker/cropTemp");
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    /**
     * 当前选中（裁剪）的图片，裁剪页会清空后放入裁剪结果
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
