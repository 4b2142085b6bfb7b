package com.video.lizhi.rest.Acticity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lists only picture files (.jpg, .png, .jpeg in lower or upper case), the same endings the picker
 * keeps in selecteImageUrls.
 */
class ImageFileFilter implements FilenameFilter {

    ImageFileFilter(PhtotoWingsActivity activity) {
    }

    ImageFileFilter(ImageScanTask task) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg")
                || filename.endsWith(".JPG") || filename.endsWith(".PNG") || filename.endsWith(".JPEG");
    }
}
