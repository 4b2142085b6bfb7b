package com.video.lizhi.rest.Acticity;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.R;

import java.io.File;

/**
 * After a crop is saved, records its path, broadcasts event 6145 with arg 1 and a file URI, then
 * finishes.
 */
class CropResultListener implements CropImageView.OnBitmapSaveCompleteListener {
    final ImageCropActivity activity;

    CropResultListener(ImageCropActivity imageCropActivity) {
        this.activity = imageCropActivity;
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        this.activity.cropImages.add(file.getAbsolutePath());
        // The arg value 1 separates this single cropped file from the picker's selection, which is
        // sent with 0.
        EventManager.getInstance().sendEvent(6145, 1, 0, "file://" + file.getAbsolutePath());
        this.activity.onFinish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        this.activity.findViewById(R.id.loadingview).setVisibility(View.GONE);
    }
}
