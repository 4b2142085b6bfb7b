/*
 * Scans the media store for JPEG and PNG images, groups them by parent folder into ImageFolder
 * entries on the activity, then sends message 272 to mHandler so ImageLoadHandler can update the
 * screen.
 */
package com.video.lizhi.rest.Acticity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

class ImageScanTask implements Runnable {
    final PhtotoWingsActivity activity;

    ImageScanTask(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void run() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows are sorted by date_modified ascending, so each folder's cover is the
        // earliest-modified matching image found in it.
        Cursor query = this.activity.getContentResolver().query(uri, null, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, "date_modified");
        Log.e("TAG", query.getCount() + "");
        String str = null;
        while (query.moveToNext()) {
            String string = query.getString(query.getColumnIndex("_data"));
            if (str == null) {
                str = string;
            }
            File parentFile = new File(string).getParentFile();
            if (parentFile != null) {
                String absolutePath = parentFile.getAbsolutePath();
                // mDirPaths removes duplicate folders, so each directory is added once even though
                // the cursor returns one row per image.
                if (!this.activity.mDirPaths.contains(absolutePath)) {
                    this.activity.mDirPaths.add(absolutePath);
                    PhtotoWingsActivity.ImageFolder imageFolder = this.activity.new ImageFolder();
                    imageFolder.setPath(absolutePath);
                    imageFolder.setCoverPath(string);
                    // The count comes from listing the folder with ImageFileFilter, not from
                    // cursor rows; a null listing counts as 0, and totalCount sums these
                    // per-folder counts.
                    String[] list = parentFile.list(new ImageFileFilter(this));
                    int length = list != null ? list.length : 0;
                    this.activity.totalCount += length;
                    imageFolder.setCount(length);
                    this.activity.mImageFloders.add(imageFolder);
                }
            }
        }
        query.close();
        this.activity.mDirPaths = null;
        this.activity.mHandler.sendEmptyMessage(272);
    }
}
