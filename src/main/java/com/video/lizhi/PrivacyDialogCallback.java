/*
 * Closes the host NotificationActivity from either privacy-dialog button and skips finish when it
 * is already finishing. Only confirm first broadcasts EVENT_PRIVACY_CONFIRM, with 0, 0 and a null
 * payload, so listeners hear about consent and not about cancel.
 */
package com.video.lizhi;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.constants.EventCodes;
import com.video.lizhi.utils.DialogUtils;

class PrivacyDialogCallback implements DialogUtils.PrivacyBtCallBack {

    final NotificationActivity activity;

    PrivacyDialogCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        if(!activity.isFinishing())
            activity.finish();
    }

    @Override
    public void confirm() {
        EventManager.getInstance().broadcastEvent(EventCodes.EVENT_PRIVACY_CONFIRM,0,0,null);
        if(!activity.isFinishing())
            activity.finish();
    }
}
