/*
 * Runnable posted by CropCompleteListener that saves the second crop view into the crop cache
 * folder using the activity's output width, height and rectangle flag; the result goes to the
 * CropSaveListener attached just before.
 */
package com.video.lizhi.rest.Acticity;

import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.utils.logic.ImagePickerManager;

class DelayedCropTask implements Runnable {
    final CropCompleteListener holder;

    DelayedCropTask(CropCompleteListener cropCompleteListener) {
        this.holder = cropCompleteListener;
    }

    @Override
    public void run() {
        ((CropImageView) this.holder.activity.clipViews.get(1)).saveBitmapToFile(ImagePickerManager.ins().getCropCacheFolder(this.holder.activity), this.holder.activity.mOutputX, this.holder.activity.mOutputY, this.holder.activity.mIsSaveRectangle);
    }
}
