/*
 * Once the permission is granted, opens ImageCropActivity with the image path wrapped in a
 * one-element list under the image_pick_path extra, then closes this screen; a denial does
 * nothing.
 */
package com.video.lizhi.rest.Acticity;

import android.content.Intent;

import com.video.lizhi.utils.permission.OnPermissionListener;

import java.util.ArrayList;

class CropPermissionListener implements OnPermissionListener {

    final String imagePath;
    final GetPhotoActivity activity;

    CropPermissionListener(GetPhotoActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onGranted() {
        Intent cropIntent = new Intent(activity, ImageCropActivity.class);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(imagePath);
        cropIntent.putExtra("image_pick_path", strings);
        activity.startActivity(cropIntent);
        // Finishing removes this screen, so backing out of cropping does not return here.
        activity.finish();
    }

    @Override
    public void onDenied() {
    }
}
