/*
 * Glide target that puts a decoded bitmap into one CropImageView, chosen by the index captured at
 * construction from the activity's clipViews list.
 */
package com.video.lizhi.rest.Acticity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nextjoy.library.widget.CropImageView;

class ClipViewBitmapTarget extends SimpleTarget<Bitmap> {
    final ImageCropActivity activity;
    final int position;

    ClipViewBitmapTarget(ImageCropActivity imageCropActivity, int i) {
        this.activity = imageCropActivity;
        this.position = i;
    }

    /**
     * Runs once loading succeeds; the list entry is cast to CropImageView, so clipViews must hold
     * that type at this position.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        ((CropImageView) this.activity.clipViews.get(this.position)).setImageBitmap(bitmap);
    }
}
