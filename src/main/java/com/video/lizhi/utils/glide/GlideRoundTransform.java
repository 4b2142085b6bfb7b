/*
 * Glide transformation that first centre-crops the bitmap to the requested size, then rounds its
 * corners. The radius is fixed, so like the circle transform all instances are equal and share a
 * single cache key.
 */
package com.video.lizhi.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image and rounds its corners (4dp).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.video.lizhi.utils.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int RADIUS_DP = 4;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut on the final frame, not on parts later
        // trimmed away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Converts 4dp to pixels with round-half-up from the system density rather than a
        // Context's: density 2.625 gives 10.5 + 0.5 = 11 px, density 3 gives 12.5, truncated to
        // 12.
        int radius = (int) (Resources.getSystem().getDisplayMetrics().density * RADIUS_DP + 0.5f);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
