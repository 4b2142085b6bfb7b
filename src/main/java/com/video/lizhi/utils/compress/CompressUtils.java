package com.video.lizhi.utils.compress;

/**
 * Image upload helpers.
 */
public class CompressUtils {

    /** Result of an image upload (HttpUtils.uploadImage). */
    public interface UploadImageCallBack {
        void success();

        void error();
    }
}
