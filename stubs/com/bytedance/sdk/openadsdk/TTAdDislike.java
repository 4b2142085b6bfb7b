// Stand-in for the CSJ ad SDK's "not interested" feature: the callback an express ad is given
// with setDislikeCallback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
