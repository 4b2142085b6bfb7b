/*
 * Last step of the two-view crop chain started by CropCompleteListener: it appends the second
 * saved path after the first, then calls onFinish; unlike CropResultListener it sends no event.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.R;

import java.io.File;

class CropSaveListener implements CropImageView.OnBitmapSaveCompleteListener {
    final CropCompleteListener holder;

    CropSaveListener(CropCompleteListener cropCompleteListener) {
        this.holder = cropCompleteListener;
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        this.holder.activity.cropImages.add(file.getAbsolutePath());
        this.holder.activity.onFinish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        this.holder.activity.findViewById(R.id.loadingview).setVisibility(View.GONE);
    }
}
