package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.utils.DialogUtils;

/**
 * Answer to the mobile-data download dialog (message 1204). The dialog itself stores
 * OPERATOR_DOWLOAD before confirm, so running the download check again now passes its network
 * rule; cancel keeps downloads waiting for Wi-Fi.
 */
class PrivacyConfirmCallback implements DialogUtils.PrivacyBtCallBack {

    final MainActivityHandler owner;

    PrivacyConfirmCallback(MainActivityHandler owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        owner.activity.dowloadRunVideo();
    }
}
