/*
 * Handles the save of the first crop view: it records the file path, then starts the second view's
 * save by attaching CropSaveListener and posting DelayedCropTask one second later, so both paths
 * land in cropImages in order.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.R;

import java.io.File;

class CropCompleteListener implements CropImageView.OnBitmapSaveCompleteListener {
    final ImageCropActivity activity;

    CropCompleteListener(ImageCropActivity imageCropActivity) {
        this.activity = imageCropActivity;
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        this.activity.cropImages.add(file.getAbsolutePath());
        ((CropImageView) this.activity.clipViews.get(1)).setOnBitmapSaveCompleteListener(new CropSaveListener(this));
        // 延迟执行
        ((CropImageView) this.activity.clipViews.get(1)).postDelayed(new DelayedCropTask(this), 1000L);
    }

    @Override
    public void onBitmapSaveError(File file) {
        // On failure only the loading view is hidden and the second save is never started.
        this.activity.findViewById(R.id.loadingview).setVisibility(View.GONE);
    }
}
