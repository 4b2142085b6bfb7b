/*
 * Both confirm and cancel do nothing, so the privacy dialog's buttons trigger no fragment-side
 * work.
 */
package com.video.lizhi.community.list;

import com.video.lizhi.utils.DialogUtils;

class PrivacyCallbackAdapter implements DialogUtils.PrivacyBtCallBack {
    final UserCenterFragment owner;

    PrivacyCallbackAdapter(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void confirm() {
    }

    @Override
    public void cancel() {
    }
}
